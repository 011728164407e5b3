/*
 * Exposes one user's Dms data as LiveData chains driven by the current user. availableDms and
 * dmsWithFiles both re-query the repository through switchMap each time currentUser emits, and
 * dmsList is derived from dmsWithFiles. Local writes run on the executor's disk IO thread, while
 * connect and disconnect run on the caller's thread and turn an IOException into an error result.
 * The nested factory passes the userId into each instance it creates.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.relation.DmsAndFiles;
import com.obmenix.catchapp.network.model.dms.DmsLocation;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DmsViewModel extends ViewModel {

    private final String tag = getClass().getName();
    private final String userId;

    public LiveData<UserEntity> currentUser;
    public LiveData<Resource2<List<AvailableDmsEntity>>> availableDms;
    public LiveData<List<DmsAndFiles>> dmsWithFiles;
    public LiveData<List<DmsEntity>> dmsList;

    /**
     * Each post is wrapped in a new LiveEvent around the given entity.
     */
    private final MutableLiveData<LiveEvent<DmsEntity>> dmsStatus;

    private final AppExecutors executor;
    private final DmsRepository repository;
    private final UserDao2 userRepository;
    /**
     * Set only by loadDmsWithFiles, and only when a non-null user arrives.
     */
    private String clientId;

    /**
     * Holds ids passed to updateDmsLocally; as a set, a repeated id is stored once.
     */
    private final Set<String> updatingDmsIds = new HashSet<>();

    public DmsViewModel(String userId) {
        Logger2.debug(tag, "constructor()");

        this.userId = userId;
        this.executor = ServiceLocator.getInstance().getDatabaseHelper();
        this.repository = ServiceLocator.getInstance().createDmsRepository();
        this.userRepository = ServiceLocator.getInstance().getDataRepository();

        this.currentUser = userRepository.getLiveUser();

        // switchMap drops the previous source when a new user arrives, so only the latest user's
        // query feeds these fields.
        availableDms = Transformations.switchMap(currentUser, user -> loadAvailableDms(userId, user));
        dmsWithFiles = Transformations.switchMap(currentUser, user -> loadDmsWithFiles(userId, user));
        // Keeps order and size: three DmsAndFiles give three DmsEntity in the same sequence.
        dmsList = Transformations.map(dmsWithFiles, list -> list.stream().map(DmsAndFiles::getDms).collect(Collectors.toList()));

        dmsStatus = new MutableLiveData<>();
    }

    private LiveData<Resource2<List<AvailableDmsEntity>>> loadAvailableDms(String userId, UserEntity user) {
        // With no user, a fresh MutableLiveData that never emits is returned, so observers see no
        // value until a user appears.
        if (user == null) {
            return new MutableLiveData<>();
        }
        return repository.getAvailableDms(user, userId);
    }

    private LiveData<List<DmsAndFiles>> loadDmsWithFiles(String userId, UserEntity user) {
        if (user == null) {
            return new MutableLiveData<>();
        }
        clientId = user.getClientId();
        return repository.getUsersDmsLiveData(user, userId);
    }

    private void storeDms(DmsEntity dms) {
        repository.updateDms(dms);
    }

    public LiveData<LiveEvent<DmsEntity>> getDmsStatus() {
        return dmsStatus;
    }

    /**
     * Returns a new array copied from the set; an empty set gives a zero-length array.
     */
    public String[] getUpdatingDmsIds() {
        return updatingDmsIds.toArray(new String[0]);
    }

    /**
     * Unlike connectDms2, this lets an IOException reach the caller.
     */
    @WorkerThread
    public Resource2<List<DmsLocation>> fetchDmsLocations() throws IOException {
        return repository.getDmsLocations();
    }


    public String getUserId() {
        return userId;
    }

    /**
     * postValue may be called from any thread; if several posts land before the main thread runs,
     * only the last is delivered.
     */
    public void postDmsStatus(DmsEntity dms) {
        dmsStatus.postValue(new LiveEvent<>(dms));
    }

    public void updateDmsLocally(DmsEntity dms) {
        Logger2.debug(tag, "updateLocal()");

        // The id is recorded right away on the calling thread, while the store itself is only
        // queued for the disk IO executor.
        updatingDmsIds.add(dms.getDmsId());
        executor.getDiskIO().execute(() -> storeDms(dms));
    }

    public Resource2<List<DmsEntity>> connectDms2(AvailableDmsEntity availableDmsEntity, Map<String, String> params, String type) {
        Logger2.debug(tag, "connectDms()");

        Resource2<List<DmsEntity>> result;
        try {
            result = repository.connectDms(availableDmsEntity, params, type);

        } catch (IOException exc) {
            Logger2.error(tag, "connectDms() - error: " + exc.getMessage());
            // The exception message is logged and then dropped; callers receive only the error
            // resource.
            return Resource2.error(23);
        }
        return result;
    }

    public boolean disconnectDms2(DmsEntity dmsEntity){
        Logger2.debug(tag, "disconnectDms()");

        try {
            return repository.disconnectDms(dmsEntity);

        } catch (IOException exc) {
            Logger2.error(tag, "disconnectDms() - error: " + exc.getMessage());
            // A false result can mean either an IOException or a false answer from the repository.
            return false;
        }
    }

    public static class DmsViewModelFactory implements ViewModelProvider.Factory {

        private final String userId;

        public DmsViewModelFactory(String userId) {
            this.userId = userId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; a DmsViewModel is always built and cast to T without a check.
            return (T) new DmsViewModel(userId);
        }
    }
}
