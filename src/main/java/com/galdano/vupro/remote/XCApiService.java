package com.galdano.vupro.remote;

import com.galdano.vupro.xc.model.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The XC-style portal's API, for retrofit. */
public interface XCApiService {
    /**
     * The account's username and password travel as query parameters beside the vod id.
     */
    @GET("player_api.php?action=get_vod_info")
    Call<MovieInfoResponse> getMovieInfo(@Query("username") String username, @Query("password") String password,
                                         @Query("vod_id") String vodId);
}
