/*
 * Declares the warehouse HTTP API as a Retrofit interface. Retrofit builds an implementation whose
 * methods each return an unsent Call, which callers run with enqueue or execute. Paths are
 * relative to the base URL of the Retrofit instance that creates it, and each {name} segment is
 * filled from the matching @Path argument. Requests cover login, customer search, suite and parcel
 * lookups, parcel receiving, picking and dropping into suites, measurement and image updates,
 * consolidation and dispatch. Arguments marked @Body are serialized by that instance's converter,
 * so the converter has to support every request model type used here.
 */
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
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;
import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

public interface WarehouseService {

    /**
     * Login
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * User Search
     */
    @GET("search/users")
    Call<CustomerSearchResult> searchCustomers(
            @Query("query") String query
    );

    /**
     * Returns suite info based on ID.
     *
     * @param suiteId ID of the suite.
     *
     * @return Suite information.
     */
    @GET("suite/info/{suite_id}")
    Call<SuiteInfoResponse> getSuiteInfo(
        @Path("suite_id") String suiteId
    );

    /**
     * Picks parcel.
     *
     * @param parcelId Parcel ID.
     * @param body Request body.
     */
    @POST("parcel/pick/{parcel_id}")
    Call<PickParcelResponse> pickParcel(
            @Path("parcel_id") String parcelId,
            @Body PickParcelBody body
    );

    /**
     * Returns shipping companies.
     */
    @GET("shipping-companies")
    Call<ShippingCompaniesResponse> getShippingCompanies();

    /**
     * Adds parcel to a suite.
     */
    @POST("parcel/drop/{parcel_id}")
    Call<AddParcelToSuiteResponse> dropParcelToSuite(
            @Path("parcel_id") String parcelId,
            @Body AddParcelToSuiteRequest body
    );

    /**
     * Receives a new parcel.
     *
     * @param body Request body.
     */
    @POST("parcel/receive")
    Call<ReceiveParcelResponse> receiveParcel(
            @Body ReceiveParcelRequest body
    );

    /**
     * Consolidates parcels into multiple boxes.
     */
    @POST("parcel/consolidate/multi-boxes")
    Call<ConsolidateParcelsResponse> consolidateMultiBoxes(
            @Body ConsolidateParcelsRequest body
    );

    /**
     * Returns parcel information.
     *
     * @param parcelId Parcel ID
     */
    @GET("parcel/info/{parcelId}")
    Call<ParcelInfoResponse> getParcelInfo(
            @Path("parcelId") String parcelId
    );

    /**
     * Consolidates partial parcels.
     */
    @POST("parcel/consolidate/partials")
    Call<ConsolidateParcelsResponse> consolidatePartials(
            @Body PartialConsolidationParcelsRequest request
    );

    /**
     * Updates measurements of a consolidation box.
     */
    @POST("parcel/update/measurements/consolidation-box/{parcel_id}")
    Call<UpdateConsolidationBoxMeasurementsResponse> updateConsolidationBoxMeasurements(
            @Path("parcel_id") String parcelId,
            @Body UpdateParcelMeasurementsRequest request
    );

    /**
     * Updates measurements for 1 or more parcels
     */
    @POST("parcel/update-multiple-measurement-v2")
    Call<ConsolidateParcelsResponse> updateConsolidationMeasurements(
            @Body UpdateConsolidationMeasurementsRequest request
    );

    /**
     * Returns suites having consolidations.
     */
    @GET("suite/parcel/consolidation/list")
    Call<SuitesHavingConsolidationResponse> getSuitesHavingConsolidation();

    /**
     * Returns the list of parcels to dispatch.
     */
    @GET("parcel/dispatch/list")
    Call<ParcelsListToDispatch> getParcelsListToDispatch();

    /**
     * Updates measurements for specified parcel.
     */
    @POST("parcel/update/measurements/{parcel_id}")
    Call<UpdateParcelMeasurementsResponse> updateParcelMeasurements(
            @Path("parcel_id") String parcelId,
            @Body UpdateParcelMeasurementsRequest request
    );

    /**
     * Sends a dispatch request.
     */
    @POST("dispatch")
    Call<DispatchResponse> dispatch(
            @Body DispatchRequest request
    );

    /**
     * Updates images for specified parcel.
     */
    @Multipart
    @POST("parcel/update/images/{parcel_id}")
    Call<UpdateParcelImagesResponse> updateParcelImages(
            @Path("parcel_id") String parcelId,
            @Part ArrayList<MultipartBody.Part> images
    );

    /**
     * Returns suites having parcels to dispatch.
     */
    @GET("suite/parcel/dispatch/list")
    Call<SuitesHavingParcelsToDispatchResponse> getSuitesHavingParcelsToDispatch();

    /**
     * Returns the parcels to dispatch for a shipping company.
     */
    @GET("shipping-company/{company_id}/dispatch/parcels")
    Call<CompanyDispatchResponse> getCompanyDispatchParcels(
            @Path("company_id") String companyId
    );
}
