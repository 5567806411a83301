/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation,
 * and each method returns a Call that the caller either executes or enqueues. Every method sends
 * the same fixed authkey header. Requests take three shapes: form-encoded fields for lookups by
 * agent, route, brand or outlet id; a serialized object or list as the body for submissions; and
 * multipart uploads for images. Paths are relative to the Retrofit base URL, and several response
 * types are shared between endpoints.
 */
package com.brasator.attendance.interfaces;

import com.brasator.attendance.model.AgentExpensesBaseResponse;
import com.brasator.attendance.model.AgentPunchInfoBaseResponse;
import com.brasator.attendance.model.CheckAppUpdateBaseResponse;
import com.brasator.attendance.model.DataIntegerBaseResponse;
import com.brasator.attendance.model.DataStringBaseResponse;
import com.brasator.attendance.model.DetailsAttendanceBaseResponse;
import com.brasator.attendance.model.ForgotPasswordResponseModel;
import com.brasator.attendance.model.LeaveRequestModel;
import com.brasator.attendance.model.PunchInPunchOutModel;
import com.brasator.attendance.model.SaveImageResponseModel;
import com.brasator.attendance.model.SubmitDetailsAttendanceModel;
import com.brasator.attendance.model.SubmitLocationTrackingModel;
import com.brasator.attendance.model.SubmitSummaryAttendanceModel;
import com.brasator.attendance.model.SubmitWorkHourAttendanceModel;
import com.brasator.attendance.model.SummaryAttendanceBaseResponse;
import com.brasator.attendance.model.UpdateProfileModel;
import com.brasator.attendance.model.UserAppUpdateModel;
import com.brasator.attendance.model.WorkHourAttendanceBaseResponse;
import com.brasator.attendance.model.tempp12_model.AddOutletModel;
import com.brasator.attendance.model.tempp12_model.BrandsBaseResponse;
import com.brasator.attendance.model.tempp12_model.BrandsWithDistributorDispatchDataBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorNamesBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorOrdersBasedOnIDBaseResponse;
import com.brasator.attendance.model.tempp12_model.OrderVisitModel;
import com.brasator.attendance.model.tempp12_model.OrderVisitResponse;
import com.brasator.attendance.model.tempp12_model.OutletsBaseResponse;
import com.brasator.attendance.model.tempp12_model.ProductsBaseResponse;
import com.brasator.attendance.model.tempp12_model.RoutesBaseResponse;
import com.brasator.attendance.model.tempp12_model.SubmitDistributorDispatchReportModel;
import com.brasator.attendance.model.tempp12_model.TopSaleBaseResponse;
import com.brasator.attendance.model.tempp12_model.TopSaleModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * The model is sent as the request body, serialized by whatever converter the Retrofit
     * instance was built with.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("user_app_updates")
    Call<CheckAppUpdateBaseResponse> checkUserAppUpdate(@Body UserAppUpdateModel userAppUpdateModel);

    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("forgotPassword/")
    Call<ForgotPasswordResponseModel> forgotPassword(@Field("mcId") String mobileNumber);


    /**
     * One endpoint serves both punch directions, so only the model's contents tell the two apart.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("punch/")
    Call<DataIntegerBaseResponse> submitPunchInPunchOutStatus(@Body PunchInPunchOutModel punchInPunchOutModel);


    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("agentpunchinfo")
    Call<AgentPunchInfoBaseResponse> getAgentPunchStatus(@Field("agentId") String agentId);


    /**
     * The whole list travels in one request body, so a batch of tracked points costs a single
     * call.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("locationtracklist")
    Call<DataStringBaseResponse> submitLocationTrackingList(@Body List<SubmitLocationTrackingModel> submitLocationTrackingModel);

    /**
     * The parameter is named mcId but is sent as agentId; getRetailerRoutes returns the same
     * RoutesBaseResponse from the t12routes path.
     */
    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("routes/")
    Call<RoutesBaseResponse> getAllRoutes(@Field("agentId") String mcId);


    /**
     * Integer fields are form-encoded as decimal text, so routeId 7 is sent as "7". Retrofit omits
     * any field whose value is null, so a null routeId or outletType is not sent at all.
     */
    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12routeoutlets")
    Call<OutletsBaseResponse> getAllOutletsBasedOnRouteId(@Field("agentId") String mcId, @Field("routeId") Integer routeId, @Field("outletType") Integer outletType);


    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("brand")
    Call<BrandsBaseResponse> getAllBrands(@Field("agentId") String mcId);

    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("expenses/")
    Call<AgentExpensesBaseResponse> getAllAgentExpenses(@Field("agentId") String mcId);


    /**
     * The file part has no name in its annotation because a MultipartBody.Part carries its own
     * name and filename; mcId is added as a named text part.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @Multipart
    @POST("saveMCImage/")
    Call<SaveImageResponseModel> updateProfileImage(@Part MultipartBody.Part profileImage, @Part("mcId") RequestBody mcId);

    /**
     * Shares SaveImageResponseModel with updateProfileImage; outletID and imageType travel as
     * named RequestBody parts beside the image.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @Multipart
    @POST("image/")
    Call<SaveImageResponseModel> saveImages(@Part MultipartBody.Part image, @Part("mcId") RequestBody mcId, @Part("outletID") RequestBody outletId, @Part("imageType") RequestBody imageType);

    /**
     * brandId is sent as a form string; the result type is shared with getRetailerProducts.
     */
    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("brandproducts")
    Call<ProductsBaseResponse> getAllProductBasedOnBrandId(@Field("brandId") String brandId);

    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("outlet")
    Call<DataStringBaseResponse> addOutlet(@Body AddOutletModel addOutletModel);


    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("agent_day_attendance")
    Call<DetailsAttendanceBaseResponse> submitDetailAttendance(@Body SubmitDetailsAttendanceModel submitDetailsAttendanceModel);

    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("agent_attendance_summary")
    Call<SummaryAttendanceBaseResponse> submitSummaryAttendance(@Body SubmitSummaryAttendanceModel submitSummaryAttendanceModel);


    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("agent_workhour_attendance")
    Call<WorkHourAttendanceBaseResponse> submitWorkHourAttendance(@Body SubmitWorkHourAttendanceModel submitWorkHourAttendanceModel);

    /**
     * This is the only PUT endpoint; all the others use POST.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @PUT("profile")
    Call<DataIntegerBaseResponse> updateProfile(@Body UpdateProfileModel updateProfileModel);

    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("leave")
    Call<DataIntegerBaseResponse> submitLeaveRequest(@Body LeaveRequestModel leaveRequestModel);




    /**
     * A null outletType is dropped from the form like any other null field.
     */
    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("agentOutletsByType")
    Call<DistributorNamesBaseResponse> getAllDistributorNames(@Field("agentId") String mcId, @Field("outletType") Integer outletType);

    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12DistributorOrdersToDispatch")
    Call<DistributorOrdersBasedOnIDBaseResponse> getAllDistributorOrdersBasedOnDistributorID(@Field("agentId") String agentId, @Field("distributorId") String distributorId);

    /**
     * The list is sent as one body and answered with DataIntegerBaseResponse, the same type used
     * by the punch, profile and leave submissions.
     */
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12DistributorDispatchReport")
    Call<DataIntegerBaseResponse> submitDistributorDispatchReportTemp12(@Body List<SubmitDistributorDispatchReportModel> submitDistributorDispatchReportModel);

    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12distributeroutlets")
    Call<OutletsBaseResponse> getDistributorOutlets(@Field("agentId") String mcId);


    /**
     * Both ids are strings here, while getAllOutletsBasedOnRouteId sends routeId as an Integer.
     */
    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12DistributorDispatchReportPreInfo")
    Call<BrandsWithDistributorDispatchDataBaseResponse> getBrandsWithDistributorDispatchData(@Field("agentId") String agentId, @Field("outletId") String outletId);


    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12routes")
    Call<RoutesBaseResponse> getRetailerRoutes(@Field("agentId") String agentId);

    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("t12outlet_top_sale")
    Call<TopSaleBaseResponse> getTopSaleOutletsTemp12(@Body TopSaleModel topSaleModel);

    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("orderreport")
    Call<OrderVisitResponse> getOrderVisitData(@Body OrderVisitModel orderVisitModel);

    @FormUrlEncoded
    @Headers("authkey: AUTH_KEY_PLACEHOLDER")
    @POST("skuProducts")
    Call<ProductsBaseResponse> getRetailerProducts(@Field("agentId") String agentId);



}
