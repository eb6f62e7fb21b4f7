package com.garmin.dashcam;

import android.content.Context;
import android.os.RemoteException;

import com.garmin.android.fleet.api.APICallException;
import com.garmin.android.fleet.api.BaseProvider;
import com.garmin.android.fleet.api.VehicleDimension;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Abstract facade for the dash cam service; obtain the single implementation through getInstance()
 * rather than constructing subclasses directly.
 */
public abstract class DashCamProvider extends BaseProvider<DashCamProvider> {

    /**
     * Log tag for this provider; not referenced by any code in this class.
     */
    private static final String TAG = "garmin.dashcam";

    /**
     * The recommended video padding in seconds.
     */
    public static final int DEFAULT_DASHCAM_VIDEO_PADDING = 30;
    /**
     * The minimum video padding in seconds.
     */
    public static final int MIN_DASHCAM_VIDEO_PADDING = 5;
    /**
     * The maximum video padding in seconds.
     */
    public static final int MAX_DASHCAM_VIDEO_PADDING = 90;
    /**
     * The recommended number of combined segments per video
     */
    public static final int DEFAULT_DASHCAM_VIDEO_SEGMENTS = 3;
    /**
     * The minimum number of combined segments per video
     */
    public static final int MIN_DASHCAM_VIDEO_SEGMENTS = 3;
    /**
     * The maximum number of combined segments per video
     */
    public static final int MAX_DASHCAM_VIDEO_SEGMENTS = 10;

    /**
     * Unique Id for primary dash cam media
     */
    public static final String CAMERA0_UID = "0";

    /**
     * Lock Sources.
     */
    public static final String MEDIA_LOCKED_BY_GALLERY = "com.garmin.lockedByGallery";
    /**
     * Lock source marking media locked while the setup wizard runs.
     */
    public static final String MEDIA_LOCKED_BY_SETUP_WIZARD = "com.garmin.lockedBySetupWizard";
    /**
     * Lock source marking media locked because it failed the speed requirement.
     */
    public static final String MEDIA_LOCKED_BY_SPEED_ERROR = "com.garmin.lockedBySpeedError";

    /**
     * Allowed Systems.
     */
    public static final String MEDIA_SYSTEM_NOT_INTERACTIVE = "com.garmin.systemNotInteractive";
    /**
     * Condition name for a screen that is not enabled.
     */
    public static final String MEDIA_SCREEN_NOT_ENABLED = "com.garmin.screenNotEnabled";
    /**
     * Condition name for a device that is not docked.
     */
    public static final String MEDIA_DEVICE_NOT_DOCKED = "com.garmin.deviceNotDocked";
    /**
     * Condition name for a map being present on screen.
     */
    public static final String MEDIA_MAP_PRESENT = "com.garmin.mapPresent";

    /**
     * UID is made up of two components, separated by this separator
     */
    public static final String UID_FIELD_SEPARATOR = ":";

    /**
     * Mask to query saved (driver initiated) videos
     */
    public static final int VIDEO_TYPE_DRIVER_SAVED = 1;
    /**
     * Mask to query saved (api initiated) videos
     */
    public static final int VIDEO_TYPE_API_SAVED = 2;
    /**
     * Mask to query saved (incident detect initiated) videos
     */
    public static final int VIDEO_TYPE_INCIDENT_DETECTION = 4;
    /**
     * Mask to query all saved (driver, api or incident detect initiated) videos
     */
    public static final int VIDEO_TYPE_ALL_SAVED = 0xffff;
    /**
     * Mask to query rolling buffer videos
     */
    public static final int VIDEO_TYPE_ROLLING_BUFFER = 0x10000;

    /**
     * Cause passed to VideoDeleteReceiver when video is deleted by the driver.
     */
    public static final String DELETE_CAUSE_DRIVER = "delete_cause_driver";
    /**
     * Cause passed to VideoDeleteReceiver when video is deleted by a third party app.
     */
    public static final String DELETE_CAUSE_API = "delete_cause_api";
    /**
     * Cause passed to VideoDeleteReceiver when video is deleted due to freespace requirements.
     */
    public static final String DELETE_CAUSE_FREE_SPACE = "delete_cause_free_space";

    // Rate limits

    /**
     * Minimum polling interval for storage state
     */
    public static final int STORAGE_RATE_LIMIT = 500;
    /**
     * Minimum interval between recording toggles
     */
    public static final int TOGGLE_RECORDING_RATE_LIMIT = 5000;
    /**
     * Minimum interval between saving videos
     */
    public static final int SAVE_VIDEO_RATE_LIMIT = 5000;
    /**
     * Minimum interval between settings updates
     */
    public static final int SETTINGS_RATE_LIMIT = 1000;
    /**
     * Minimum interval between enabling / disabling incident detection
     */
    public static final int INCIDENT_DETECTION_RATE_LIMIT = 5000;
    /**
     * Minimum interval between snapshots
     */
    public static final int TAKE_SNAPSHOT_RATE_LIMIT = 5000;

    /**
     * Permission required for an application to interact with the DashCamProvider.
     */
    public static final String PERMISSION_DASHCAM_PROVIDER = "com.garmin.dashcam.permission.DASHCAM_PROVIDER";

    // Callback broadcast messages

    /**
     * Used per receiver callbacks to notify when the requested video has been saved.
     */
    public static final String ACTION_VIDEO_SAVED = "com.garmin.dashcam.action.VIDEO_SAVED";

    /**
     * Used to notify any clients whenever the video is saved due to the driver pressing the
     * emergency button.
     *
     * The uid of the saved video can be obtained from EXTRA_VIDEO_UID
     */
    public static final String ACTION_DRIVER_TRIGGER_SAVE = "com.garmin.dashcam.action.DRIVER_TRIGGER_SAVE";

    /**
     * Used to notify any clients whenever the video is saved due to the incident detection being
     * triggered.
     *
     * The uid of the saved video can be obtained from EXTRA_VIDEO_UID
     */
    public static final String ACTION_INCIDENT_DETECT_TRIGGER_SAVE = "com.garmin.dashcam.action.INCIDENT_DETECT_TRIGGER_SAVE";

    /**
     * Used per receiver callbacks to notify when the video has been deleted. This can happen
     * due to requests via the API or manually by the driver.
     */
    public static final String ACTION_VIDEO_DELETED = "com.garmin.dashcam.action.VIDEO_DELETED";

    /**
     * Used per receiver callbacks to notify when recording started.
     */
    public static final String ACTION_RECORDING_STARTED = "com.garmin.dashcam.action.RECORDING_STARTED";

    /**
     * Used per receiver callbacks to notify when recording stopped.
     */
    public static final String ACTION_RECORDING_STOPPED = "com.garmin.dashcam.action.RECORDING_STOPPED";

    /**
     * Used per receiver callbacks to notify when card has been inserted.
     */
    public static final String ACTION_MEDIA_INSERTED = "com.garmin.dashcam.action.MEDIA_INSERTED";

    /**
     * Used per receiver callbacks to notify when card has been removed.
     */
    public static final String ACTION_MEDIA_REMOVED = "com.garmin.dashcam.action.MEDIA_REMOVED";

    /**
     * Used per receiver callbacks to notify when the media has been formatted.
     */
    public static final String ACTION_MEDIA_FORMATTED = "com.garmin.dashcam.action.MEDIA_FORMATTED";

    /**
     * Used per receiver callbacks to notify when formatting has failed (e.g. the card is not usable
     * and a replacement card is required.)
     */
    public static final String ACTION_MEDIA_FORMATTING_ERROR = "com.garmin.dashcam.action.MEDIA_FORMATTING_ERROR";

    /**
     * Used per receiver callbacks to notify when the media does not meet adequate speed requirements.
     */
    public static final String ACTION_MEDIA_SPEED_ERROR = "com.garmin.dashcam.action.MEDIA_SPEED_ERROR";

    /**
     * Used per receiver callbacks to notify when the media is underperforming and should be replaced.
     */
    public static final String ACTION_MEDIA_UNDERPERFORMING = "com.garmin.dashcam.action.MEDIA_UNDERPERFORMING";

    /**
     * Used per receiver callbacks to notify when the media is unusable and must be replaced.
     */
    public static final String ACTION_MEDIA_UNUSABLE_ERROR = "com.garmin.dashcam.action.MEDIA_UNUSABLE_ERROR";

    /**
     * Used per receiver callbacks to notify when no storage media was detected.
     */
    public static final String ACTION_MEDIA_NOT_DETECTED = "com.garmin.dashcam.action.MEDIA_NOT_DETECTED";



    /**
     * Used per receiver callbacks to notify when the media free space is approaching dangerously low levels.
     */
    public static final String ACTION_MEDIA_LOW_FREE_SPACE = "com.garmin.dashcam.action.MEDIA_LOW_FREE_SPACE";

    /**
     * Used by receivers to notify when the gallery is opened.
     */
    public static final String ACTION_GALLERY_OPENED = "com.garmin.dashcam.action.GALLERY_OPENED";

    /**
     * Used by receivers to notify when the gallery is closed.
     */
    public static final String ACTION_GALLERY_CLOSED = "com.garmin.dashcam.action.GALLERY_CLOSED";

    /**
     * Used by receivers to notify when event A Forward Collision Warning occurs.
     */
    public static final String ACTION_FORWARD_COLLISION_WARNING = "com.garmin.dashcam.action.FORWARD_COLLISION_WARNING";

    /**
     * Used by receivers to notify when event A Lane Departure Warning Left occurs.
     */
    public static final String ACTION_LANE_DEPARTURE_WARNING_LEFT = "com.garmin.dashcam.action.LANE_DEPARTURE_WARNING_LEFT";

    /**
     * Used by receivers to notify when event A Lane Departure Warning Right occurs.
     */
    public static final String ACTION_LANE_DEPARTURE_WARNING_RIGHT = "com.garmin.dashcam.action.LANE_DEPARTURE_WARNING_RIGHT";
    // EXTRA fields

    /**
     * Included with all intent broadcasts, video uid
     */
    public static final String EXTRA_VIDEO_UID = "com.garmin.dashcam.extra.VIDEO_UID";

    /**
     * Included with all intent broadcasts, video type
     */
    public static final String EXTRA_VIDEO_TYPE = "com.garmin.dashcam.extra.VIDEO_TYPE";

    /**
     * Included with VIDEO_DELETED intent broadcasts
     */
    public static final String EXTRA_VIDEO_DELETE_CAUSE = "com.garmin.dashcam.extra.VIDEO_DELETE_CAUSE";

    /**
     * Included with DRIVER_TRIGGER_SAVE intent broadcasts
     */
    public static final String EXTRA_DRIVER_TRIGGER_EVENT_ID = "com.garmin.dashcam.extra.DRIVER_TRIGGER_EVENT_ID";

    /**
     * Included with INCIDENT_DETECT_TRIGGER_SAVE intent broadcasts
     */
    public static final String EXTRA_INCIDENT_DETECT_EVENT_ID = "com.garmin.dashcam.extra.INCIDENT_DETECT_EVENT_ID";

    /**
     * Included with INCIDENT_DETECT_TRIGGER_SAVE intent broadcasts
     */
    public static final String EXTRA_INCIDENT_DETECT_SENSITIVITY = "com.garmin.dashcam.extra.INCIDENT_DETECT_SENSITIVITY";

    /**
     * Lazily created singleton, guarded by the class lock in getInstance().
     */
    private static DashCamProvider provider = null;

    /**
     * Methods to check and get the DashCam Provider
     */

    public static synchronized DashCamProvider getInstance() {
        // The whole method is synchronized, so two threads racing here still create only one
        // instance.
        if (provider == null) {
            // The implementation is loaded by name so this class compiles without it; it must keep
            // a public no-argument constructor for newInstance() to work.
            try {
                // Unchecked cast: if the named class exists but does not extend DashCamProvider,
                // the error shows up at the assignment below and is reported as a missing
                // implementation.
                Class<DashCamProvider> impl = (Class<DashCamProvider>) Class.forName("com.garmin.dashcam.DashCamProviderImpl");
                // On failure provider stays null, so every later call retries the load and throws
                // again.
                provider = impl.newInstance();
            } catch (Exception e) {
                // Any reflection failure is turned into an Error, so callers cannot recover from
                // it with a normal catch on Exception, and the cause is not kept.
                throw new NoClassDefFoundError("Missing DashCamProvider Implementation");
            }
        }
        // Every caller gets the same instance after the first success.
        return provider;
    }

    /**
     * Check this before other calls; the remaining methods assume a supported device and a
     * reachable service.
     */
    public abstract boolean isApiSupported(Context context);

    /**
     * The uid names a camera, e.g. CAMERA0_UID for the primary one.
     */
    public abstract boolean isCameraSupported(String uid) throws RemoteException;

    /**
     * Lists all available videos
     *
     * @return a list of all available videos or an empty list
     * @throws RemoteException
     */
    public abstract String[] listVideos() throws RemoteException, IOException;

    /**
     * Lists all available videos ordered by creation time in a descending order.
     *
     * @param types a bitmask of video types to include
     * @return a list of video uids or an empty list
     * @throws RemoteException
     */
    public abstract String[] listVideos(int types) throws RemoteException, IllegalArgumentException, IOException;

    /**
     * Lists all available videos ordered by creation time in a descending order.
     *
     * @param types        a bitmask of video types to include
     * @param fromEpochsMs the start time (this time is included in the query)
     * @param toEpochsMs   the end time (this time is excluded from the query)
     * @return a list of video uids or an empty list
     * @throws RemoteException
     */
    public abstract String[] listVideos(int types, long fromEpochsMs, long toEpochsMs) throws RemoteException, IllegalArgumentException, IOException;

    /**
     * Gets the specified video
     *
     * @param uid the uid of a video
     * @return VideoProperties
     * @throws RemoteException
     */
    public abstract VideoProperties getVideoProperties(String uid) throws RemoteException, IOException;

    /**
     * Opens a video for reading
     *
     * @param uid the uid of a video
     * @return InputStream if found
     * @throws RemoteException
     * @throws IOException
     */
    public abstract FileInputStream openFileInputStream(String uid) throws RemoteException, IOException;

    /**
     * Takes a snapshot with the current media
     *
     * @return the FileInputStream of the file
     * @throws APICallException
     * @throws RemoteException
     */
    public abstract FileInputStream takeSnapshot() throws APICallException, RemoteException, IOException;

    /**
     * Gets the state of the storage media
     *
     * @param id the id of the media
     * @throws RemoteException
     */
    public abstract String getStorageState(String id) throws RemoteException;

    /**
     * Start recording to the media
     *
     * @throws UnsupportedOperationException
     * @throws IOException
     * @throws RemoteException
     */
    public abstract void startRecording() throws UnsupportedOperationException, IOException, RemoteException;


    /**
     * Stop recording and close the current video
     *
     * @throws RemoteException
     */
    public abstract void stopRecording() throws RemoteException;

    /**
     * @return true if recording to a video, false otherwise.
     * @throws RemoteException
     */
    public abstract boolean isRecording() throws RemoteException;

    /**
     * Requests that the current video be saved.
     *
     * @param saveReason the reason of saving video
     * @throws APICallException
     * @throws RemoteException
     */
    public abstract void saveVideo(String saveReason) throws APICallException, RemoteException;

    /**
     * Deletes a video given the uid
     *
     * @param uid the uid of a video to delete
     * @throws RemoteException
     * @throws IOException
     */
    public abstract void deleteVideo(String uid) throws RemoteException, IOException;

    /**
     * Format the removable storage
     *
     * @param id the storage id
     */
    public abstract void formatMedia(String id) throws IOException, UnsupportedOperationException, RemoteException;

    /**
     * Gets the media directory path given the storage id
     *
     * @param id the storage id
     * @return the media directory path
     * @throws UnsupportedOperationException
     * @throws IOException
     */
    public abstract String getStoragePath(String id) throws IOException, UnsupportedOperationException, RemoteException;

    /**
     * Sets the auto recording mode
     * @param autoRecordingState the new state
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setAutoRecordingEnabled(boolean autoRecordingState) throws UnsupportedOperationException, RemoteException;

    /**
     * @return true if auto recording is on, false otherwise
     * @throws RemoteException
     */
    public abstract boolean isAutoRecordingEnabled() throws RemoteException;

    /**
     * Sets if audio recording is enabled
     * @param  recordAudioState new audio recording state
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setRecordAudioEnabled(boolean recordAudioState) throws UnsupportedOperationException, RemoteException;

    /**
     * @return true if audio recording is enabled, false otherwise
     * @throws RemoteException
     */
    public abstract boolean isRecordAudioEnabled() throws RemoteException;

    /**
     * Controls the accessible capabilities for a given setting
     * @param setting the setting to change
     * @param state the new accessible state
     * @throws UnsupportedOperationException
     * @throws IllegalArgumentException
     * @throws RemoteException
     */
    public abstract void setSettingAccessibleState(DashCamSetting setting, SettingAccessibleState state)
            throws UnsupportedOperationException, IllegalArgumentException, RemoteException;

    /**
     * @param setting the setting to get
     * @return the accessible state of the setting.
     * @throws RemoteException
     */
    public abstract SettingAccessibleState getSettingAccessibleState(DashCamSetting setting)
            throws RemoteException;

    /**
     * Controls the full accessible capabilities (see ContentAccessLevel for details).
     * @param level the new content access level
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setContentAccessLevel(ContentAccessLevel level)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the current content access level
     * @throws RemoteException
     */
    public abstract ContentAccessLevel getContentAccessLevel() throws RemoteException;

    /**
     * Sets whether to continue recording for the specified period of time after power loss.
     * @param state the new power loss state
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setRecordAfterPowerLoss(RecordAfterPowerLoss state)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the current record after power loss setting
     * @throws RemoteException
     */
    public abstract RecordAfterPowerLoss getRecordAfterPowerLoss()
            throws RemoteException;

    /**
     * Sets whether to enable/disable the passed in overlay
     * @param setting  the type data overlay
     * @param enabled the new state
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setDataOverlayEnabled(DataOverlay setting, boolean enabled)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @param setting the setting to get
     * @return true if data overlay is enable, false otherwise
     * @throws RemoteException
     */
    public abstract boolean isDataOverlayEnabled(DataOverlay setting)
            throws RemoteException;

    /**
     * Sets the video resolution for recording
     * @param resolution the new video resolution
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setVideoResolution(VideoResolution resolution)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the current video resolution
     * @throws RemoteException
     */
    public abstract VideoResolution getVideoResolution()
            throws RemoteException;

    /**
     * Sets the amount of video padding (in seconds) to include prior to capture, when capturing a single requested video
     * @param seconds
     * @throws IllegalArgumentException
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setSavedBeforeVideoPadding(int seconds)
            throws IllegalArgumentException, UnsupportedOperationException, RemoteException;

    /**
     * @return the amount of video padding (in seconds) included prior to capture, when capturing a single requested video
     * @throws RemoteException
     */
    public abstract int getSavedBeforeVideoPadding()
            throws RemoteException;


    /**
     * Sets the amount of video padding (in seconds) to include after capture, when capturing a single requested video
     * @param seconds
     * @throws IllegalArgumentException
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setSavedAfterVideoPadding(int seconds)
            throws IllegalArgumentException, UnsupportedOperationException, RemoteException;

    /**
     * @return the amount of video padding (in seconds) included after capture, when capturing a single requested video
     * @throws RemoteException
     */
    public abstract int getSavedAfterVideoPadding()
            throws RemoteException;

    /**
     * Sets the maximum number of segments that can combined into a single saved video
     * @param maxSegments
     * @throws RemoteException
     */
    public abstract void setSavedVideoMaxCombinedSegments(int maxSegments)
            throws RemoteException;

    /**
     * Returns the maximum number of segments that can combined into a single saved video
     * @throws RemoteException
     */
    public abstract int getSavedVideoMaxCombinedSegments()
            throws RemoteException;

    /**
     * Sets if incident detection saves should trigger notifications
     * @param enable if we should enable notifications on incident detection save
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setIdsSaveNotificationEnabled(boolean enable)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return true if incident detection saves should trigger notifications, false otherwise
     * @throws RemoteException
     */
    public abstract boolean isIdsSaveNotificationEnabled()
            throws RemoteException;

    /**
     * Sets the IDS / G-Sensor Sensitivity
     * @param sensitivity sensitivity of g-sensor that triggers incident detection save
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setIdsSensitivity(IdsSensitivity sensitivity)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the IDS / G-Sensor Sensitivity
     * @throws RemoteException
     */
    public abstract IdsSensitivity getIdsSensitivity()
            throws RemoteException;

    /**
     * Sets the camera horizontal position
     * @param position CameraHorizontalPosition
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setCameraHorizontalPosition(CameraHorizontalPosition position)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return Camera horizontal position
     * @throws RemoteException
     */
    public abstract CameraHorizontalPosition getCameraHorizontalPosition()
            throws RemoteException;

    /**
     * Sets the camera vehicle height to custom
     * @param vehicleHeight
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setDashCamCameraPlacementCustomVehicleHeight(VehicleDimension vehicleHeight)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the camera vehicle height
     * @throws RemoteException
     */
    public abstract VehicleDimension.FeetAndInches getDashCamCameraPlacementCustomVehicleHeight()
            throws RemoteException;

    /**
     * Sets the camera vehicle height
     * @param vehicleHeight
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setDashCamCameraPlacementVehicleHeight(VehicleHeight vehicleHeight)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the camera vehicle height
     * @throws RemoteException
     */
    public abstract VehicleHeight getDashCamCameraPlacementVehicleHeight()
            throws RemoteException;

    /**
     * Sets the FCW Sensitivity
     * @param sensitivity
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setFcwSensitivity(FcwSensitivity sensitivity)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the FCW Sensitivity
     * @throws RemoteException
     */
    public abstract FcwSensitivity getFcwSensitivity()
            throws RemoteException;

    /**
     * Sets the LDW Enabled Flag
     * @param isEnabled
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setLdwEnabled(boolean isEnabled)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return the LDW Enabled Flag
     * @throws RemoteException
     */
    public abstract boolean isLdwEnabled()
            throws RemoteException;

    /**
     * Sets the ADAS AlertTone Enabled Flag
     * @param isEnabled
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setAdasAlertToneEnabled(boolean isEnabled)
            throws UnsupportedOperationException, RemoteException;

    /**
     * @return ADAS AlertTone Enabled Flag
     * @throws RemoteException
     */
    public abstract boolean isAdasAlertToneEnabled()
            throws RemoteException;

    /**
     * Sets the rolling buffer delete schedule
     * @param strategy the strategy
     * @throws IllegalArgumentException
     * @throws UnsupportedOperationException
     * @throws RemoteException
     */
    public abstract void setRollingBufferDeleteStrategy(RollingBufferDeleteStrategy strategy)
            throws UnsupportedOperationException, IllegalArgumentException, RemoteException;

    /**
     * @return the currently set rolling buffer delete strategy
     * @throws RemoteException
     */
    public abstract RollingBufferDeleteStrategy getRollingBufferDeleteStrategy()
            throws RemoteException;

    /**
     * NORMAL lets the driver change the setting, LOCKED shows it but blocks changes, and HIDDEN
     * removes it; applied per DashCamSetting.
     */
    public enum SettingAccessibleState {
        NORMAL,
        LOCKED,
        HIDDEN,
    }

    /**
     * Each constant names the API call (shown beside it) whose driver-facing control is governed
     * by setSettingAccessibleState.
     */
    public enum DashCamSetting {
        /**
         * Governs setAutoRecordingEnabled(true/false).
         */
        AUTO_RECORD,                // DashCamProvider.setAutoRecordingEnabled(true/false);
        VIDEO_RESOLUTION,           // DashCamProvider.setVideoResolution(VideoResolution.RES_1080P/RES_720P);
        RECORD_AUDIO,               // DashCamProvider.setRecordAudioEnabled(true/false);
        RECORD_VIDEO,               // DashCamProvider.startRecording(); and DashCamProvider.stopRecording();
        SAVE_VIDEO,                 // DashCamProvider.saveVideo(...);
        DATA_OVERLAYS,              // DashCamProvider.setDataOverlayEnabled(DataOverlay.*, true/false);
        RECORD_AFTER_POWER_LOSS,    // DashCamProvider.setRecordAfterPowerLoss(RecordAfterPowerLoss.*);
        /**
         * Covers the restore-defaults action rather than a single API setter.
         */
        RESTORE_ALL,                // Restore Defaults
        IDS_SENSITIVITY,            // DashCamProvider.setIdsSensitivity(IdsSensitivity.IDS_LOW);
        CAMERA_PLACEMENT,           // DashCamProvider.setCameraHorizontalPosition(CameraHorizontalPosition.LEFT); etc...
        FORWARD_COLLISION_WARNING,  // DashCamProvider.setFcwSensitivity(FcwSensitivity.FCW_LOW); etc...
        LANE_DEPARTURE_WARNING,     // DashCamProvider.setLdwEnabled(...
        ADAS_ALERT_TONES,           // DashCamProvider.setAdasAlertToneEnabled(...
        /**
         * Controls how unsaved rolling-buffer footage is deleted.
         */
        UNSAVED_FOOTAGE,            // DashCamProvider.setRollingBufferDeleteStrategy(RollingBufferDeleteStrategy.*)
    }

    /**
     * Overall access level for stored content, set with setContentAccessLevel; ordered from most
     * to least access.
     */
    public enum ContentAccessLevel {
        FULL,
        LIMITED,
        RESTRICTED,
    }

    /**
     * How long recording continues after power is lost.
     */
    public enum RecordAfterPowerLoss {
        ONE_MINUTE,
        THIRTY_SECONDS,
        FIFTEEN_SECONDS
    }

    /**
     * Overlay selected in setDataOverlayEnabled; each one is enabled or disabled on its own.
     */
    public enum DataOverlay {
        OVERLAY_DATE_TIME,
        OVERLAY_LOCATION,
        OVERLAY_SPEED
    }

    /**
     * Recording resolution; these are the only two supported values.
     */
    public enum VideoResolution {
        RES_1080P,
        RES_720P
    }

    /**
     * G-sensor sensitivity for incident detection saves; IDS_OFF turns detection off rather than
     * giving a level.
     */
    public enum IdsSensitivity {
        IDS_HIGH,
        IDS_MEDIUM,
        IDS_LOW,
        IDS_OFF
    }

    /**
     * Where the camera sits across the windshield.
     */
    public enum CameraHorizontalPosition {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * CUSTOM means the value from setDashCamCameraPlacementCustomVehicleHeight applies instead of
     * a preset.
     */
    public enum VehicleHeight {
        LOW,
        TALL,
        TALLER,
        CUSTOM
    }

    /**
     * Forward collision warning sensitivity; FCW_OFF disables the warning.
     */
    public enum FcwSensitivity {
        FCW_HIGH,
        FCW_MEDIUM,
        FCW_LOW,
        FCW_OFF
    }

    /**
     * PROMPTLY_DELETE removes unsaved footage early; DELETE_WHEN_FULL keeps it until space is
     * needed.
     */
    public enum RollingBufferDeleteStrategy {
        PROMPTLY_DELETE,
        DELETE_WHEN_FULL,
    }
}
