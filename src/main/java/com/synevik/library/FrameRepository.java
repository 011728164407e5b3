package com.synevik.library;

import com.obmenix.catchapp.db.dao.FrameDao;
import com.obmenix.catchapp.network.rest.ApiService;

/**
 * The user's frames, on the server and in Room.
 */
public class FrameRepository {

    public FrameRepository(UserDao2 userRepository, ApiService apiService, FrameDao frameDao,
                           AppExecutors appExecutors) {
    }
}
