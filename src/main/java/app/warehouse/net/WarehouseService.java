package app.warehouse.net;

import com.belvonix.warehouse.network.model.AddParcelToSuiteRequest;
import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;
import com.belvonix.warehouse.network.model.CompanyDispatchResponse;
import com.belvonix.warehouse.network.model.ConsolidateParcelsRequest;
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;
import com.belvonix.warehouse.network.model.CustomerSearchResult;
import com.belvonix.warehouse.network.model.DispatchRequest;
import com.belvonix.warehouse.network.model.DispatchResponse;
import com.belvonix.warehouse.network.model.LoginResponse;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.ParcelsListToDispatch;
import com.belvonix.warehouse.network.model.PartialConsolidationParcelsRequest;
import com.belvonix.warehouse.network.model.PickParcelBody;
import com.belvonix.warehouse.network.model.PickParcelResponse;
import com.belvonix.warehouse.network.model.ReceiveParcelRequest;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;
import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;
import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;
import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse;
import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest;
import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse;

import java.util.ArrayList;

import sa.b_2;
import ua.a_2;
import ua.f_2;
import ua.l_2;
import ua.o_2;
import ua.q_2;
import ua.s_2;
import ua.t_2;

import w9.y_2;

public interface WarehouseService {

    /**
     * Login
     */
    @o_2("login")
    b_2<LoginResponse> login(
            @t_2("email") String email,
            @t_2("password") String password
    );

    /**
     * User Search
     */
    @f_2("search/users")
    b_2<CustomerSearchResult> searchCustomers(
            @t_2("query") String query
    );

    /**
     * Returns suite info based on ID.
     *
     * @param suiteId ID of the suite.
     *
     * @return Suite information.
     */
    @f_2("suite/info/{suite_id}")
    b_2<SuiteInfoResponse> getSuiteInfo(
        @s_2("suite_id") String suiteId
    );

    /**
     * Picks parcel.
     *
     * @param parcelId Parcel ID.
     * @param body Request body.
     */
    @o_2("parcel/pick/{parcel_id}")
    b_2<PickParcelResponse> pickParcel(
            @s_2("parcel_id") String parcelId,
            @a_2 PickParcelBody body
    );

    /**
     * Returns shipping companies.
     */
    @f_2("shipping-companies")
    b_2<ShippingCompaniesResponse> getShippingCompanies();

    /**
     * Adds parcel to a suite.
     */
    @o_2("parcel/drop/{parcel_id}")
    b_2<AddParcelToSuiteResponse> dropParcelToSuite(
            @s_2("parcel_id") String parcelId,
            @a_2 AddParcelToSuiteRequest body
    );

    /**
     * Receives a new parcel.
     *
     * @param body Request body.
     */
    @o_2("parcel/receive")
    b_2<ReceiveParcelResponse> receiveParcel(
            @a_2 ReceiveParcelRequest body
    );

    /**
     * Consolidates parcels into multiple boxes.
     */
    @o_2("parcel/consolidate/multi-boxes")
    b_2<ConsolidateParcelsResponse> consolidateMultiBoxes(
            @a_2 ConsolidateParcelsRequest body
    );

    /**
     * Returns parcel information.
     *
     * @param parcelId Parcel ID
     */
    @f_2("parcel/info/{parcelId}")
    b_2<ParcelInfoResponse> getParcelInfo(
            @s_2("parcelId") String parcelId
    );

    /**
     * Consolidates partial parcels.
     */
    @o_2("parcel/consolidate/partials")
    b_2<ConsolidateParcelsResponse> consolidatePartials(
            @a_2 PartialConsolidationParcelsRequest request
    );

    /**
     * Updates measurements of a consolidation box.
     */
    @o_2("parcel/update/measurements/consolidation-box/{parcel_id}")
    b_2<UpdateConsolidationMesurementsResponse> updateConsolidationBoxMeasurements(
            @s_2("parcel_id") String parcelId,
            @a_2 UpdateParcelMeasurementsRequest request
    );

    /**
     * Updates measurements for 1 or more parcels
     */
    @o_2("parcel/update-multiple-measurement-v2")
    b_2<ConsolidateParcelsResponse> updateConsolidationMeasurements(
            @a_2 UpdateConsolidationMeasurementsRequest request
    );

    /**
     * Returns suites having consolidations.
     */
    @f_2("suite/parcel/consolidation/list")
    b_2<SuitesHavingConsolidationResponse> getSuitesHavingConsolidation();

    /**
     * Returns the list of parcels to dispatch.
     */
    @f_2("parcel/dispatch/list")
    b_2<ParcelsListToDispatch> getParcelsListToDispatch();

    /**
     * Updates measurements for specified parcel.
     */
    @o_2("parcel/update/measurements/{parcel_id}")
    b_2<UpdateParcelMesurementsResponse> updateParcelMeasurements(
            @s_2("parcel_id") String parcelId,
            @a_2 UpdateParcelMeasurementsRequest request
    );

    /**
     * Sends a dispatch request.
     */
    @o_2("dispatch")
    b_2<DispatchResponse> dispatch(
            @a_2 DispatchRequest request
    );

    /**
     * Updates images for specified parcel.
     */
    @l_2
    @o_2("parcel/update/images/{parcel_id}")
    b_2<UpdateParcelImagesResponse> updateParcelImages(
            @s_2("parcel_id") String parcelId,
            @q_2 ArrayList<y_2.c_2> images
    );

    /**
     * Returns suites having parcels to dispatch.
     */
    @f_2("suite/parcel/dispatch/list")
    b_2<SuitesHavingParcelsToDispatchResponse> getSuitesHavingParcelsToDispatch();

    /**
     * Returns the parcels to dispatch for a shipping company.
     */
    @f_2("shipping-company/{company_id}/dispatch/parcels")
    b_2<CompanyDispatchResponse> getCompanyDispatchParcels(
            @s_2("company_id") String companyId
    );
}
