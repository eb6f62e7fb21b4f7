// Stand-in for the device, test code only: it plays a class the device supplies by name (see README, stubs/).
package com.garmin.dashcam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import com.garmin.android.fleet.api.APICallException;
import com.garmin.android.fleet.api.VehicleDimension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device: the dash cam provider that the device supplies by class name. There is
 * no camera here: a video is a file of placeholder bytes and a snapshot a JPEG of one solid colour,
 * kept in one medium, a folder under the bound context's files directory. Settings are kept in
 * memory.
 */
public class DashCamProviderImpl extends DashCamProvider {

    /** The package of the stand-in's service. */
    public static final String SERVICE_PACKAGE = "com.garmin.dashcam";

    /** The action the stand-in's service is bound with. */
    public static final String BIND_ACTION = "com.garmin.dashcam.DASHCAM_PROVIDER";

    /** The video types a list mask may name. */
    private static final int KNOWN_VIDEO_TYPES = VIDEO_TYPE_DRIVER_SAVED | VIDEO_TYPE_API_SAVED
            | VIDEO_TYPE_INCIDENT_DETECTION | VIDEO_TYPE_ROLLING_BUFFER;

    /** Bytes standing in for the frames of a video. */
    private static final byte[] PLACEHOLDER_FRAMES = new byte[1024];

    /** A video on the medium: its type, and when it started and stopped (0 while recording). */
    private static final class Video {
        final int type;
        final long start;
        long stop;

        Video(int type, long start, long stop) {
            this.type = type;
            this.start = start;
            this.stop = stop;
        }

        long duration() {
            return (stop == 0 ? System.currentTimeMillis() : stop) - start;
        }
    }

    private IBinder binder;

    // videos by file name, in the order they were made
    private final Map<String, Video> videos = new LinkedHashMap<String, Video>();
    private String recording;
    private int fileCount;

    private boolean autoRecording = true;
    private boolean recordAudio = true;
    private final EnumMap<DashCamSetting, SettingAccessibleState> accessibleStates =
            new EnumMap<DashCamSetting, SettingAccessibleState>(DashCamSetting.class);
    private ContentAccessLevel contentAccessLevel = ContentAccessLevel.FULL;
    private RecordAfterPowerLoss recordAfterPowerLoss = RecordAfterPowerLoss.ONE_MINUTE;
    private final EnumSet<DataOverlay> overlays = EnumSet.allOf(DataOverlay.class);
    private VideoResolution resolution = VideoResolution.RES_1080P;
    private int beforePadding = DEFAULT_DASHCAM_VIDEO_PADDING;
    private int afterPadding = DEFAULT_DASHCAM_VIDEO_PADDING;
    private int maxSegments = DEFAULT_DASHCAM_VIDEO_SEGMENTS;
    private boolean idsSaveNotification = true;
    private IdsSensitivity idsSensitivity = IdsSensitivity.IDS_MEDIUM;
    private CameraHorizontalPosition cameraPosition = CameraHorizontalPosition.CENTER;
    private VehicleDimension.FeetAndInches customVehicleHeight = new VehicleDimension.FeetAndInches(0, 0);
    private VehicleHeight vehicleHeight = VehicleHeight.LOW;
    private FcwSensitivity fcwSensitivity = FcwSensitivity.FCW_MEDIUM;
    private boolean ldw;
    private boolean adasAlertTone = true;
    private RollingBufferDeleteStrategy rollingBufferDeleteStrategy = RollingBufferDeleteStrategy.DELETE_WHEN_FULL;

    /** Creates the provider; the library loads it by name. */
    public DashCamProviderImpl() {
        super();
    }

    @Override
    protected String getServicePackageName() {
        return SERVICE_PACKAGE;
    }

    @Override
    protected String getBindServiceAction() {
        return BIND_ACTION;
    }

    /**
     * Only the binder is kept, and only to tell whether the service is ready. Every call below
     * runs in this process on in-memory state, unlike the device's provider, whose calls go to its
     * service over the binder and can fail there with RemoteException.
     */
    @Override
    protected void connectServiceInterface(IBinder binder) {
        this.binder = binder;
    }

    @Override
    protected void disconnectServiceInterface() {
        this.binder = null;
    }

    @Override
    protected boolean checkServiceReady() throws RemoteException {
        return binder != null && binder.isBinderAlive();
    }

    /** The medium's folder. */
    private File medium() throws IOException {
        File folder = new File(getContext().getFilesDir(), "dashcam");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new StorageStateException("cannot create " + folder);
        }
        return folder;
    }

    /** The medium's folder, for a known medium id. */
    private File medium(String id) throws IOException {
        if (!CAMERA0_UID.equals(id)) {
            throw new StorageStateException("no medium " + id);
        }
        return medium();
    }

    /** The uid of a video file. */
    private static String uid(String fileName) {
        return CAMERA0_UID + UID_FIELD_SEPARATOR + fileName;
    }

    /** The file name of a known video's uid, else FileNotAccessibleException. */
    private String fileName(String uid) throws FileNotAccessibleException {
        String prefix = CAMERA0_UID + UID_FIELD_SEPARATOR;
        if (uid == null || !uid.startsWith(prefix) || !videos.containsKey(uid.substring(prefix.length()))) {
            throw new FileNotAccessibleException("no video " + uid);
        }
        return uid.substring(prefix.length());
    }

    /** Sends a dash cam broadcast about a video. */
    private void broadcast(String action, String fileName) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_VIDEO_UID, uid(fileName));
        intent.putExtra(EXTRA_VIDEO_TYPE, videos.get(fileName).type);
        getContext().sendBroadcast(intent);
    }

    /** Writes a new video file of placeholder bytes and keeps it; gives its file name. */
    private String writeVideo(int type, long start, long stop) throws IOException {
        String fileName = String.format("%d_%04d.mp4", start, ++fileCount);
        Files.write(new File(medium(), fileName).toPath(), PLACEHOLDER_FRAMES);
        videos.put(fileName, new Video(type, start, stop));
        return fileName;
    }

    /** Tells that the API is supported. */
    @Override
    public boolean isApiSupported(Context context) {
        return true;
    }

    /** Tells whether a camera is supported: only the primary one. */
    @Override
    public boolean isCameraSupported(String uid) throws RemoteException {
        checkWaitService();
        return CAMERA0_UID.equals(uid);
    }

    /** Lists every video, newest first. */
    @Override
    public String[] listVideos() throws RemoteException, IOException {
        return listVideos(KNOWN_VIDEO_TYPES);
    }

    /** Lists the videos of the types in the mask, newest first. */
    @Override
    public String[] listVideos(int types) throws RemoteException, IllegalArgumentException, IOException {
        return listVideos(types, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** Lists the videos of the types in the mask created from fromEpochsMs up to toEpochsMs, newest first. */
    @Override
    public String[] listVideos(int types, long fromEpochsMs, long toEpochsMs)
            throws RemoteException, IllegalArgumentException, IOException {
        checkWaitService();
        if ((types & KNOWN_VIDEO_TYPES) == 0) {
            throw new IllegalArgumentException("no known video type in mask " + Integer.toHexString(types));
        }
        if (fromEpochsMs > toEpochsMs) {
            throw new IllegalArgumentException("from is after to");
        }
        // the last made first, then a stable sort by start time, newest first
        List<String> fileNames = new ArrayList<String>();
        for (Map.Entry<String, Video> entry : videos.entrySet()) {
            Video video = entry.getValue();
            if ((video.type & types) != 0 && video.start >= fromEpochsMs && video.start < toEpochsMs) {
                fileNames.add(0, entry.getKey());
            }
        }
        fileNames.sort((a, b) -> Long.compare(videos.get(b).start, videos.get(a).start));
        String[] uids = new String[fileNames.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = uid(fileNames.get(i));
        }
        return uids;
    }

    /** Gives a video's size, creation time and duration. */
    @Override
    public VideoProperties getVideoProperties(String uid) throws RemoteException, IOException {
        checkWaitService();
        String fileName = fileName(uid);
        Video video = videos.get(fileName);
        return new VideoProperties(uid, new File(medium(), fileName).length(), video.start, video.duration());
    }

    /** Opens a video for reading. */
    @Override
    public FileInputStream openFileInputStream(String uid) throws RemoteException, IOException {
        checkWaitService();
        return new FileInputStream(new File(medium(), fileName(uid)));
    }

    /** Writes a JPEG of one solid colour while recording and opens it. */
    @Override
    public FileInputStream takeSnapshot() throws APICallException, RemoteException, IOException {
        checkWaitService();
        if (recording == null) {
            throw new DashCamNotRecordingException("not recording");
        }
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        File snapshot = new File(medium(), String.format("snapshot_%d_%04d.jpg", System.currentTimeMillis(), ++fileCount));
        try (OutputStream out = new FileOutputStream(snapshot)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new FileInputStream(snapshot);
    }

    /** Gives the state of a medium: mounted for the primary one, unknown for any other id. */
    @Override
    public String getStorageState(String id) throws RemoteException {
        checkWaitService();
        return CAMERA0_UID.equals(id) ? Environment.MEDIA_MOUNTED : Environment.MEDIA_UNKNOWN;
    }

    /** Starts recording a rolling-buffer video. */
    @Override
    public void startRecording() throws UnsupportedOperationException, IOException, RemoteException {
        checkWaitService();
        if (recording == null) {
            recording = writeVideo(VIDEO_TYPE_ROLLING_BUFFER, System.currentTimeMillis(), 0);
            broadcast(ACTION_RECORDING_STARTED, recording);
        }
    }

    /** Stops recording and closes the video. */
    @Override
    public void stopRecording() throws RemoteException {
        checkWaitService();
        if (recording != null) {
            videos.get(recording).stop = System.currentTimeMillis();
            broadcast(ACTION_RECORDING_STOPPED, recording);
            recording = null;
        }
    }

    /** Tells whether a video is recording. */
    @Override
    public boolean isRecording() throws RemoteException {
        checkWaitService();
        return recording != null;
    }

    /** Keeps a saved copy of the recording so far. */
    @Override
    public void saveVideo(String saveReason) throws APICallException, RemoteException {
        checkWaitService();
        if (recording == null) {
            throw new DashCamNotRecordingException("not recording");
        }
        try {
            String saved = writeVideo(VIDEO_TYPE_API_SAVED, videos.get(recording).start, System.currentTimeMillis());
            broadcast(ACTION_VIDEO_SAVED, saved);
        } catch (IOException e) {
            throw new APICallException("cannot save the video: " + e.getMessage());
        }
    }

    /** Deletes a video; deleting the video that is recording stops the recording first. */
    @Override
    public void deleteVideo(String uid) throws RemoteException, IOException {
        checkWaitService();
        String fileName = fileName(uid);
        if (fileName.equals(recording)) {
            stopRecording();
        }
        Files.deleteIfExists(new File(medium(), fileName).toPath());
        Intent intent = new Intent(ACTION_VIDEO_DELETED);
        intent.putExtra(EXTRA_VIDEO_UID, uid);
        intent.putExtra(EXTRA_VIDEO_TYPE, videos.remove(fileName).type);
        intent.putExtra(EXTRA_VIDEO_DELETE_CAUSE, DELETE_CAUSE_API);
        getContext().sendBroadcast(intent);
    }

    /** Stops the recording and deletes every file on the medium. */
    @Override
    public void formatMedia(String id) throws IOException, UnsupportedOperationException, RemoteException {
        checkWaitService();
        File[] files = medium(id).listFiles();
        stopRecording();
        for (File file : files == null ? new File[0] : files) {
            Files.deleteIfExists(file.toPath());
        }
        videos.clear();
        getContext().sendBroadcast(new Intent(ACTION_MEDIA_FORMATTED));
    }

    /** Gives the path of a medium's folder. */
    @Override
    public String getStoragePath(String id) throws IOException, UnsupportedOperationException, RemoteException {
        checkWaitService();
        return medium(id).getAbsolutePath();
    }

    /** Sets auto recording. */
    @Override
    public void setAutoRecordingEnabled(boolean autoRecordingState) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        autoRecording = autoRecordingState;
    }

    /** Tells whether auto recording is on. */
    @Override
    public boolean isAutoRecordingEnabled() throws RemoteException {
        checkWaitService();
        return autoRecording;
    }

    /** Sets audio recording. */
    @Override
    public void setRecordAudioEnabled(boolean recordAudioState) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        recordAudio = recordAudioState;
    }

    /** Tells whether audio is recorded. */
    @Override
    public boolean isRecordAudioEnabled() throws RemoteException {
        checkWaitService();
        return recordAudio;
    }

    /** Sets how the driver's screens offer a setting; the API is not governed by it. */
    @Override
    public void setSettingAccessibleState(DashCamSetting setting, SettingAccessibleState state)
            throws UnsupportedOperationException, IllegalArgumentException, RemoteException {
        checkWaitService();
        if (setting == null || state == null) {
            throw new IllegalArgumentException("setting and state may not be null");
        }
        accessibleStates.put(setting, state);
    }

    /** Gives how the driver's screens offer a setting. */
    @Override
    public SettingAccessibleState getSettingAccessibleState(DashCamSetting setting) throws RemoteException {
        checkWaitService();
        SettingAccessibleState state = accessibleStates.get(setting);
        return state == null ? SettingAccessibleState.NORMAL : state;
    }

    /** Sets the content access level. */
    @Override
    public void setContentAccessLevel(ContentAccessLevel level) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        contentAccessLevel = level;
    }

    /** Gives the content access level. */
    @Override
    public ContentAccessLevel getContentAccessLevel() throws RemoteException {
        checkWaitService();
        return contentAccessLevel;
    }

    /** Sets how long recording goes on after power loss. */
    @Override
    public void setRecordAfterPowerLoss(RecordAfterPowerLoss state) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        recordAfterPowerLoss = state;
    }

    /** Gives how long recording goes on after power loss. */
    @Override
    public RecordAfterPowerLoss getRecordAfterPowerLoss() throws RemoteException {
        checkWaitService();
        return recordAfterPowerLoss;
    }

    /** Enables or disables an overlay. */
    @Override
    public void setDataOverlayEnabled(DataOverlay setting, boolean enabled) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        if (enabled) {
            overlays.add(setting);
        } else {
            overlays.remove(setting);
        }
    }

    /** Tells whether an overlay is on. */
    @Override
    public boolean isDataOverlayEnabled(DataOverlay setting) throws RemoteException {
        checkWaitService();
        return overlays.contains(setting);
    }

    /** Sets the video resolution. */
    @Override
    public void setVideoResolution(VideoResolution resolution) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        this.resolution = resolution;
    }

    /** Gives the video resolution. */
    @Override
    public VideoResolution getVideoResolution() throws RemoteException {
        checkWaitService();
        return resolution;
    }

    /** A padding within the allowed range, else IllegalArgumentException. */
    private static int padding(int seconds) {
        if (seconds < MIN_DASHCAM_VIDEO_PADDING || seconds > MAX_DASHCAM_VIDEO_PADDING) {
            throw new IllegalArgumentException("padding must lie within " + MIN_DASHCAM_VIDEO_PADDING
                    + " and " + MAX_DASHCAM_VIDEO_PADDING + " seconds");
        }
        return seconds;
    }

    /** Sets the padding before a saved video. */
    @Override
    public void setSavedBeforeVideoPadding(int seconds) throws IllegalArgumentException, UnsupportedOperationException, RemoteException {
        checkWaitService();
        beforePadding = padding(seconds);
    }

    /** Gives the padding before a saved video. */
    @Override
    public int getSavedBeforeVideoPadding() throws RemoteException {
        checkWaitService();
        return beforePadding;
    }

    /** Sets the padding after a saved video. */
    @Override
    public void setSavedAfterVideoPadding(int seconds) throws IllegalArgumentException, UnsupportedOperationException, RemoteException {
        checkWaitService();
        afterPadding = padding(seconds);
    }

    /** Gives the padding after a saved video. */
    @Override
    public int getSavedAfterVideoPadding() throws RemoteException {
        checkWaitService();
        return afterPadding;
    }

    /** Sets the most segments a saved video combines. */
    @Override
    public void setSavedVideoMaxCombinedSegments(int maxSegments) throws RemoteException {
        checkWaitService();
        if (maxSegments < MIN_DASHCAM_VIDEO_SEGMENTS || maxSegments > MAX_DASHCAM_VIDEO_SEGMENTS) {
            throw new IllegalArgumentException("segments must lie within " + MIN_DASHCAM_VIDEO_SEGMENTS
                    + " and " + MAX_DASHCAM_VIDEO_SEGMENTS);
        }
        this.maxSegments = maxSegments;
    }

    /** Gives the most segments a saved video combines. */
    @Override
    public int getSavedVideoMaxCombinedSegments() throws RemoteException {
        checkWaitService();
        return maxSegments;
    }

    /** Sets notifications for incident detection saves. */
    @Override
    public void setIdsSaveNotificationEnabled(boolean enable) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        idsSaveNotification = enable;
    }

    /** Tells whether incident detection saves notify. */
    @Override
    public boolean isIdsSaveNotificationEnabled() throws RemoteException {
        checkWaitService();
        return idsSaveNotification;
    }

    /** Sets the incident detection sensitivity. */
    @Override
    public void setIdsSensitivity(IdsSensitivity sensitivity) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        idsSensitivity = sensitivity;
    }

    /** Gives the incident detection sensitivity. */
    @Override
    public IdsSensitivity getIdsSensitivity() throws RemoteException {
        checkWaitService();
        return idsSensitivity;
    }

    /** Sets the camera's position across the windshield. */
    @Override
    public void setCameraHorizontalPosition(CameraHorizontalPosition position) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        cameraPosition = position;
    }

    /** Gives the camera's position across the windshield. */
    @Override
    public CameraHorizontalPosition getCameraHorizontalPosition() throws RemoteException {
        checkWaitService();
        return cameraPosition;
    }

    /** Sets a custom vehicle height, kept in feet and inches, and selects it. */
    @Override
    public void setDashCamCameraPlacementCustomVehicleHeight(VehicleDimension vehicleHeight)
            throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        if (vehicleHeight instanceof VehicleDimension.Meters) {
            int inches = Math.round(((VehicleDimension.Meters) vehicleHeight).getValue() / 0.0254f);
            customVehicleHeight = new VehicleDimension.FeetAndInches(inches / 12, inches % 12);
        } else {
            customVehicleHeight = (VehicleDimension.FeetAndInches) vehicleHeight;
        }
        this.vehicleHeight = VehicleHeight.CUSTOM;
    }

    /** Gives the custom vehicle height. */
    @Override
    public VehicleDimension.FeetAndInches getDashCamCameraPlacementCustomVehicleHeight() throws RemoteException {
        checkWaitService();
        return customVehicleHeight;
    }

    /** Sets the vehicle height. */
    @Override
    public void setDashCamCameraPlacementVehicleHeight(VehicleHeight vehicleHeight) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        this.vehicleHeight = vehicleHeight;
    }

    /** Gives the vehicle height. */
    @Override
    public VehicleHeight getDashCamCameraPlacementVehicleHeight() throws RemoteException {
        checkWaitService();
        return vehicleHeight;
    }

    /** Sets the forward collision warning sensitivity. */
    @Override
    public void setFcwSensitivity(FcwSensitivity sensitivity) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        fcwSensitivity = sensitivity;
    }

    /** Gives the forward collision warning sensitivity. */
    @Override
    public FcwSensitivity getFcwSensitivity() throws RemoteException {
        checkWaitService();
        return fcwSensitivity;
    }

    /** Sets the lane departure warning. */
    @Override
    public void setLdwEnabled(boolean isEnabled) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        ldw = isEnabled;
    }

    /** Tells whether the lane departure warning is on. */
    @Override
    public boolean isLdwEnabled() throws RemoteException {
        checkWaitService();
        return ldw;
    }

    /** Sets the ADAS alert tone. */
    @Override
    public void setAdasAlertToneEnabled(boolean isEnabled) throws UnsupportedOperationException, RemoteException {
        checkWaitService();
        adasAlertTone = isEnabled;
    }

    /** Tells whether the ADAS alert tone is on. */
    @Override
    public boolean isAdasAlertToneEnabled() throws RemoteException {
        checkWaitService();
        return adasAlertTone;
    }

    /** Sets when unsaved footage is deleted. */
    @Override
    public void setRollingBufferDeleteStrategy(RollingBufferDeleteStrategy strategy)
            throws UnsupportedOperationException, IllegalArgumentException, RemoteException {
        checkWaitService();
        if (strategy == null) {
            throw new IllegalArgumentException("strategy may not be null");
        }
        rollingBufferDeleteStrategy = strategy;
    }

    /** Gives when unsaved footage is deleted. */
    @Override
    public RollingBufferDeleteStrategy getRollingBufferDeleteStrategy() throws RemoteException {
        checkWaitService();
        return rollingBufferDeleteStrategy;
    }
}
