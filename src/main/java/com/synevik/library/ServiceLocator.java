/*
 * Provides one process-wide holder for an Android app's services. After init2 stores the single
 * instance, getInstance hands it out, and callers obtain the application context, preferences,
 * storage folders, database, API service and repositories from it. Long-lived collaborators are
 * kept in fields: the settings store and catalog manager are created in the constructor, while the
 * session manager, data repository, data component and vibrator are created on first request. Each
 * create* method builds a fresh repository wired to those shared collaborators. init2 must run
 * before any call to getInstance. The holder also keeps an in-memory list of profile groups and
 * picks a supported UI language.
 */
package com.synevik.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.network.common.SessionManager;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ServiceLocator {

    private static final String TAG = "com.synevik.library.rx2";



        /**
         * This is the application context rather than the caller's, so holding it here does not
         * keep an Activity alive.
         */
        private final Context appContext;
    private final SharedPreferences preferences;
    /**
     * This owned list is refilled in place by setProfileGroups and returned as-is by
     * getProfileGroups, so callers holding it see later updates.
     */
    private final List<ProfileGroup> profileGroups = new ArrayList<>();
    private Vibrator vibrator;

    private volatile SettingsStore settingsStore;
    private CatalogManager catalogManager;
    private volatile SessionManager sessionManager;
    private volatile UserDao2 dataRepository;
    private DataComponent dataComponent;

    /**
     * Runs once, inside init2's lock. It creates the settings store over the default preferences
     * and creates the first catalog manager.
     */
    private ServiceLocator(Context context) {
        this.appContext = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.settingsStore = new SettingsStore(preferences);
        resetCatalogManager();
    }

    private static volatile ServiceLocator instance;

    /**
     * Uses double-checked locking on the volatile field. The outer check skips the lock once the
     * instance exists. The inner check stops two threads that both saw null from each building an
     * instance. Later calls with another context are ignored.
     */
    public static void init2(Context application) {
            if (instance == null) {
                synchronized (ServiceLocator.class) {
                    if (instance == null) {
                        instance = new ServiceLocator(application);
                    }
                }
            }}





    /**
     * Throws instead of creating lazily, because construction needs a Context that only init2
     * receives.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init() first! (on application start, service start...)");
        }
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Delegates to the database's own getInstance with the application context; no reference is
     * cached in this class.
     */
    public CatchPhotoDatabase getDatabase() {
        return CatchPhotoDatabase.getInstance(appContext);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    /**
     * Releases the currently held catalog manager and replaces it with a fresh one.
     */
    public synchronized void resetCatalogManager() {
        // Releases the old manager before replacing it so its resources are freed. The method is
        // synchronized on this instance, so two concurrent resets cannot both release the same
        // manager.
        if (catalogManager != null) {
            catalogManager.release();
            catalogManager = null;
        }
        catalogManager = new CatalogManager(appContext);
    }

    public CatalogManager getCatalogManager() {
        return catalogManager;
    }

    public SessionManager getSessionManager() {
        // Follows the same double-checked pattern as init2, locking on the class. The volatile
        // field makes the constructed manager visible to threads that skip the lock.
        if (sessionManager == null) {
            synchronized (ServiceLocator.class) {
                if (sessionManager == null) {
                    sessionManager = new SessionManager();
                }
            }
        }
        return sessionManager;
    }

    public UserDao2 getDataRepository() {
        if (dataRepository == null) {
            synchronized (ServiceLocator.class) {
                if (dataRepository == null) {
                    // getSessionManager may take the same class lock while this thread already
                    // holds it, which Java allows because intrinsic locks are reentrant.
                    dataRepository = new UserDao2(getDatabaseHelper(), getApiService(), getSessionManager());
                }
            }
        }
        return dataRepository;
    }

    /**
     * Uses lazy creation guarded by this instance's monitor rather than double-checked locking.
     */
    public synchronized DataComponent getDataComponent() {
        if (dataComponent == null) {
            dataComponent = new DataComponent(appContext);
        }
        return dataComponent;
    }

    public Resources getResources() {
        return appContext.getResources();
    }

    public File getStorageRoot() {
        // Prefers app-specific external storage. It falls back to internal files when external
        // storage is unavailable (null), or when the folder is missing and cannot be created.
        File root = appContext.getExternalFilesDir(null);
        if (root == null || (
                !root.exists() && !root.mkdirs()
        )) {
            root = appContext.getFilesDir();
        }

        return root;
    }

    public File getMoviesDirectory() {
        // Returns null when the Movies folder cannot be created, so callers must check the result.
        File moviesDir = new File(getStorageRoot(), Environment.DIRECTORY_MOVIES);
        if (!moviesDir.exists()) {
            if (!moviesDir.mkdirs()) {
                return null;
            }
        }
        return moviesDir;
    }

    public File getPicturesDirectory() {
        // Follows the same pattern for the Pictures folder: it returns null when the folder cannot
        // be made.
        File moviesDir = new File(getStorageRoot(), Environment.DIRECTORY_PICTURES);
        if (!moviesDir.exists()) {
            if (!moviesDir.mkdirs()) {
                return null;
            }
        }
        return moviesDir;
    }


    public ApiService getApiService() {
        return ApiClient.getInstance().getService();
    }

    public File getPresetsDirectory() {
        // Creates a presets folder under the storage root, or returns null if creation fails.
        File moviesDir = new File(getStorageRoot(), "presets");
        if (!moviesDir.exists()) {
            if (!moviesDir.mkdirs()) {
                return null;
            }
        }
        return moviesDir;
    }

    /** Get the file object for the given file name inside the movies directory, creating the directory if needed. */
    public File getFileInDirectory(@NonNull String fileName) {
        File dir = getMoviesDirectory();
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        // Only the parent folder is ensured; the returned File object does not create the file
        // itself.
        return new File(dir, fileName);
    }

    /**
     * Every create* method returns a new repository on each call. The data repository and session
     * manager passed in are shared, so two calls give separate repositories over the same state.
     */
    public VehicleRepository createVehicleRepository() {
        // This call also builds a new media repository and a new profile repository, each with its
        // own nested repositories.
        return new VehicleRepository(getDataRepository(), createMediaRepository(), createProfileRepository(), getDatabaseHelper(), getApiService(), getPreferences());
    }

    public VideoUploadRepository createVideoRepository() {
        return new VideoUploadRepository(getDatabaseHelper(), getApiService(), getDatabase().videoDao());
    }

    public UserApiRepository createUserApiRepository() {
        return new UserApiRepository(getApiService(), getDataRepository());
    }



    public BackgroundRepository createBackgroundsRepository() {
        return new BackgroundRepository(getDatabaseHelper(), getApiService(), getDataRepository(), getDatabase().backgroundsDao());
    }

    public ImporterRepository createImporterRepository() {
        // Builds a whole new vehicle repository chain for the importer instead of reusing one.
        return new ImporterRepository(createVehicleRepository(),
                getApiService(),
                getDatabase().importerDao(),
                getDatabaseHelper());
    }

    public PresetDao2 createMediaRepository() {
        return new PresetDao2(createImageFileRepository(), createVideoRepository(), getDatabaseHelper(), getApiService(), getPreferences());
    }

    public ImageDownloader createPictureRepository() {
        // May receive null as its folder when the Pictures folder cannot be created.
        return new ImageDownloader(getDatabase(), getApiService(), getPicturesDirectory());
    }

    public LogoDao2 createDataStoreRepository() {
        return new LogoDao2(getDatabaseHelper(), getApiService(), getDatabase());
    }

    public FeaturePriceRepository createFeaturePriceRepository() {
        return new FeaturePriceRepository(getApiService(), getDatabase().featurePriceDao(), getDatabase().userSettingsDao());
    }

    public ProfileRepository createProfileRepository() {
        return new ProfileRepository(getApiService(), getDataRepository(), getDatabase().profileDao());
    }

    public FrameRepository createFrameRepository() {
        return new FrameRepository(getDataRepository(), getApiService(), getDatabase().frameDao(), getDatabaseHelper());
    }

    public DmsRepository createDmsRepository() {
        return new DmsRepository(getDataRepository(), getApiService(), getDatabase().dmsDao(), getDatabaseHelper());
    }

    public LoginRepository createSessionRepository() {
        return new LoginRepository(getApiService(), getSessionManager());
    }

    public CollageRepository createDataSyncRepository() {
        return new CollageRepository(getApiService(), getDatabaseHelper(), getDatabase());
    }

    public VehicleImageRepository createImageFileRepository() {
        return new VehicleImageRepository(getDatabase().imageFileDao());
    }

    public VehicleProcessor createVehicleProcessor() {
        return new VehicleProcessor(createDataSyncRepository());
    }

    public AppExecutors getDatabaseHelper() {
        return AppExecutors.getInstance();
    }



    public void setProfileGroups(@Nullable List<ProfileGroup> profileGroups) {
        this.profileGroups.clear();
        // Null or empty input leaves the list empty. Otherwise the items are copied in, so later
        // changes to the caller's list do not show here.
        if (profileGroups != null && !profileGroups.isEmpty()) {
            this.profileGroups.addAll(profileGroups);
        }
    }

    @NonNull
    public List<ProfileGroup> getProfileGroups() {
        return profileGroups;
    }


    public Vibrator getVibrator() {
        // Created on first call and cached. From Android 12 (API 31, S) it is the
        // VibratorManager's default vibrator; on earlier versions it comes from the legacy
        // VIBRATOR_SERVICE.
        if (vibrator == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            } else {
                VibratorManager vibratorManager =
                        (VibratorManager) appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            }
        }
        return vibrator;
    }

    /* Locale */

    public String getLocale2() {

        // Returns the default locale's language if it is one of the seven listed, otherwise
        // English. For example, a default of fr_CA yields "fr", while ja yields "en".
        Locale current = Locale.getDefault();

        // Codes longer than two letters are cut to two for matching only. For example, a code like
        // "deu" is compared as "de" but returned whole as "deu".
        String currentLanguage = (current.getLanguage().length() <= 2)
                ? current.getLanguage()
                : current.getLanguage().substring(0, 2);

        List<Locale> locales = Stream.of(
                new Locale("de"),
                new Locale("pt"),
                new Locale("it"),
                new Locale("hu"),
                new Locale("es"),
                Locale.FRENCH,
                new Locale("ca")
        ).collect(Collectors.toList());

        // Only language codes are compared; the default locale's country and variant play no part.
        List<String> languages = locales.stream().map(Locale::getLanguage).collect(Collectors.toList());


        // Logs the untruncated language before the match is made.
        Logger2.debug(TAG, "getLocale() - " + current.getLanguage());

        if (languages.contains(currentLanguage)) {
            return current.getLanguage();
        } else {
            return Locale.ENGLISH.getLanguage();
        }
    }

}
