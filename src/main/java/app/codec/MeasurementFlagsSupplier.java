/*
 * Holds one shared MeasurementFlagsImpl behind a memoizing Guava supplier. isEnabled reads the
 * flag through the static INSTANCE and casts the untyped get result.
 */
package app.codec;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Helper class for retrieving the {@link MeasurementFlags}.
 */
public final class MeasurementFlagsSupplier implements Supplier {

  public static MeasurementFlagsSupplier INSTANCE = new MeasurementFlagsSupplier();

  public final Supplier<MeasurementFlags> supplier;

  public MeasurementFlagsSupplier() {
    final MeasurementFlagsImpl flags = new MeasurementFlagsImpl();
    // Every get call returns this same flags object.
    this.supplier = Suppliers.memoize(Suppliers.ofInstance(flags));
  }

  public static boolean isEnabled() {
    return ((MeasurementFlags) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
