package com.synevik.library;

import com.obmenix.catchapp.network.rest.ApiService;

/**
 * The signed-in user's data on the server.
 */
public class UserApiRepository {

    public UserApiRepository(ApiService apiService, UserDao2 userRepository) {
    }
}
