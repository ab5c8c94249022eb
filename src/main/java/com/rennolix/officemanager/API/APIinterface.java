/*
 * Retrofit service definition with one call: loginRequest posts username and password as form
 * fields to the relative path loginAPI and returns a Call for Inputpojo.
 */
package com.rennolix.officemanager.API;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIinterface {

    @FormUrlEncoded
    @POST("loginAPI")
    Call<Inputpojo> loginRequest(@Field("username") String username,
                                 @Field("password") String password
    );

    }
