/*
 * Declares, for Retrofit, the HTTP endpoints of the shop's server; ApiUtils.getApiService turns
 * this interface into a live client bound to a base URL, and every relative path here is resolved
 * against that URL. Each method only builds a Call, and no request goes out until the caller runs
 * execute or enqueue on it. Form-encoded POSTs send each @Field as a name=value pair. Gson parses
 * each reply into the declared model class, or leaves it as a raw JsonObject. Many member
 * endpoints carry user_name, password and category on every call instead of a stored session.
 */
package com.alvaDex.artificial_soft.Networks.Remote;

import com.google.gson.JsonObject;
import com.alvaDex.artificial_soft.model.AccountExpenseDataModel;
import com.alvaDex.artificial_soft.model.AccountIncomeDataModel;
import com.alvaDex.artificial_soft.model.ECOShoppingCategoryDetailModel;
import com.alvaDex.artificial_soft.model.ECOShoppingCustomerInfoModel;
import com.alvaDex.artificial_soft.model.ECOShoppingHomeCategoryModel;
import com.alvaDex.artificial_soft.model.ECOShoppingProductDetailsModel;
import com.alvaDex.artificial_soft.model.ECOShoppingProductModel;
import com.alvaDex.artificial_soft.model.ECOShoppingProductSearchModel;
import com.alvaDex.artificial_soft.model.ECOShoppingSlideDataModel;
import com.alvaDex.artificial_soft.model.GenerationDataModel;
import com.alvaDex.artificial_soft.model.GenerationDetailsDataModel;
import com.alvaDex.artificial_soft.model.HomeCategoryModel;
import com.alvaDex.artificial_soft.model.IncomeBalaceReportDataModel;
import com.alvaDex.artificial_soft.model.LoginModel;
import com.alvaDex.artificial_soft.model.OrderDatailsModel;
import com.alvaDex.artificial_soft.model.OrderModel;
import com.alvaDex.artificial_soft.model.PaymentMethodModel;
import com.alvaDex.artificial_soft.model.ProfileInformationModel;
import com.alvaDex.artificial_soft.model.WithdrawReportDataModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {
    /**
     * The class APIService use in application for api access point
     * */

    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(
            @Field("user_name") String usserId, @Field("password") String password);


    /**
     * The same three credential fields as the login call pick whose profile is returned.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String usserId, @Field("password") String password, @Field("category") String category);

    /**
     * All values go as strings under the exact wire names in the annotations, such as
     * "profesasion". Changing a name string changes what the server receives, while renaming the
     * Java parameter does not.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(
            @Field("user_name") String usserId, @Field("password") String password, @Field("category") String category,
            @Field("id") String id, @Field("name") String name, @Field("birth") String birth, @Field("address") String address,
            @Field("profesasion") String profesasion, @Field("nid") String nid, @Field("father_name") String fname, @Field("mother_name") String mname
    );

    /**
     * The current credentials travel in user_name and password, and the old, new and repeated
     * passwords travel as three separate fields.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(
            @Field("user_name") String usserId, @Field("password") String password, @Field("category") String category,
            @Field("old_password") String opass, @Field("new_password") String npass, @Field("again_password") String apass
    );


    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody username, @Part("password") RequestBody password,@Part MultipartBody.Part file, @Part("category") RequestBody category);

    /**
     * The GET calls from here on take no parameters, so every caller gets the same reply.
     */
    @GET("api/category_wise_product.php")
    Call<HomeCategoryModel> getProductByCategoryHome();

    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    /**
     * The limit goes as a string form field. This POST path is spelled differently from the GET
     * path above, so the two are distinct endpoints.
     */
    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category, @Field("limit") String limit);

    /**
     * Whatever string is passed here is sent as product_id.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String category);

    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(
            @Field("search") String search
    );

    /**
     * Sends one product line per call, with every amount, price and cost passed as a string. The
     * unique_id and device_id fields appear again in submitEcoCustomerInfo.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(
            @Field("unique_id") String uniqueId,
            @Field("product_id") String product_id,
            @Field("quantity") String quantity,
            @Field("point") String point,
            @Field("size") String size,
            @Field("color") String color,
            @Field("special_price") String special_price,
            @Field("money") String money,
            @Field("device_id") String device_id,
            @Field("user_id") String user_id,
            @Field("ship_cost") String ship_cost,
            @Field("payment_method") String p_method,
            @Field("trans_id") String trans_id
    );

    /**
     * Reuses the unique_id and device_id fields of the cart insert call, together with the buyer's
     * contact details and password.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(
            @Field("unique_id") String uniqueId,
            @Field("device_id") String device_id,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("refer") String refer,
            @Field("password") String password
    );

    /**
     * The limit field bounds or pages the returned order list for user_id.
     */
    @FormUrlEncoded
    @POST("api/order_list.php")
    Call<OrderModel> getOrderList(@Field("user_id") String user_id, @Field("limit") String limit);

    /**
     * Needs both the user_id and the order_id of one order.
     */
    @FormUrlEncoded
    @POST("api/order_details.php")
    Call<OrderDatailsModel> getOrderDetails(@Field("user_id") String user_id, @Field("order_id") String order_id);


    /*
    * Plan */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String usserId);

    /**
     * The member id is sent under the field name "id".
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String usserId);

    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String usserId);

    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String usserId);

    /**
     * The member id goes as member_id here, and serial and limit choose the slice of the list to
     * return.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(
            @Field("serial") String serial,
            @Field("member_id") String usserId,
            @Field("limit") String limit
    );

    /**
     * Posts to the same endpoint as getPaymentMethodList but keeps the reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String usserId);

    /**
     * Sends the bank account details together with the credential triple.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(
            @Field("user_name") String usserId, @Field("password") String password, @Field("category") String category,
            @Field("id") String id, @Field("account_name") String aname, @Field("bank") String bank, @Field("account_number") String anumber
    );

    /**
     * Sends the same request as getPaymentMethod, but Gson maps the reply onto PaymentMethodModel.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String usserId);

    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(@Field("member_id") String usserId);

    /**
     * The charges and the amount all go as strings, so any arithmetic on them is done by the
     * caller or the server.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(
            @Field("user_name") String usserId, @Field("password") String password, @Field("category") String category,
            @Field("payment_id") String paymentId, @Field("withdraw_charge") String withdrawCharge, @Field("amount") String amount,
            @Field("payment_charge") String paymentCharge
    );

    /**
     * Sends the credential triple and a limit for the size of the report.
     */
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String usserId, @Field("password") String password,@Field("category") String category, @Field("limit") String limit);
}
