package com.galdano.vupro.xc.activities;

import com.galdano.vupro.xc.model.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieInfoCallback implements Callback<MovieInfoResponse> {
    XCHomeActivity homeActivity;
    MovieInfoCallback(XCHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
    @Override
    public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
        // An unsuccessful HTTP status or an empty body changes nothing, so the views keep their
        // current text.
        if(response.isSuccessful() && response.body()!=null) {
            homeActivity.movieInfoResponse = response.body();
            try {
                homeActivity.setModelInfo();
            } catch (Exception e){
                homeActivity.setNoDescriptionData();
            }
        }
    }
    @Override
    public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
        homeActivity.setNoDescriptionData();
    }
}
