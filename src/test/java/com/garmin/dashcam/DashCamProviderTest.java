/*
 * Checks the dash cam provider's recording, video listing and deletion, storage medium and
 * settings under Robolectric. Each test binds the provider first. Afterwards it formats the
 * primary camera's medium, which also stops any recording, and unbinds, so videos and recording
 * state don't carry into the next test. The provider reports events as broadcasts; the tests read
 * these from Robolectric's record of sent intents through lastBroadcast and broadcastBeforeLast
 * and take video UIDs from their extras. Short sleeps separate the steps so that creation times
 * and durations differ.
 */
package com.garmin.dashcam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.garmin.android.fleet.api.DeviceHost;
import com.garmin.android.fleet.api.VehicleDimension;
import com.garmin.dashcam.DashCamProvider.DashCamSetting;
import com.garmin.dashcam.DashCamProvider.DataOverlay;
import com.garmin.dashcam.DashCamProvider.RollingBufferDeleteStrategy;
import com.garmin.dashcam.DashCamProvider.SettingAccessibleState;
import com.garmin.dashcam.DashCamProvider.VehicleHeight;
import com.garmin.dashcam.DashCamProvider.VideoResolution;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/** The dash cam provider on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashCamProviderTest {

    /**
     * This is the only camera UID the tests expect to be supported; "1" serves throughout as an
     * unsupported one.
     */
    private static final String CAMERA = DashCamProvider.CAMERA0_UID;

    private final Application app = RuntimeEnvironment.getApplication();
    private final DashCamProvider provider = DashCamProvider.getInstance();

    @Before
    public void bind() throws Exception {
        DeviceHost.bind(provider);
    }

    @After
    public void unbind() throws Exception {
        // Formatting before unbinding deletes every video and stops any recording while the
        // provider is still bound.
        provider.formatMedia(CAMERA);
        provider.unbindService(app);
    }

    private Intent lastBroadcast() {
        // A count of 0 gives the last broadcast.
        return broadcastBeforeLast(0);
    }

    /** The broadcast sent that many broadcasts before the last one. */
    private Intent broadcastBeforeLast(int count) {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // With five broadcasts and a count of 1, the index is 5 - 1 - 1 = 3, the second to last; a
        // count at or above the list size gives a negative index, and List.get throws
        // IndexOutOfBoundsException.
        return broadcasts.get(broadcasts.size() - 1 - count);
    }

    /** The stand-in reads the wall clock, which Robolectric leaves running. */
    private static void pause() throws InterruptedException {
        // 20 ms is enough for creation times to differ and for the duration bounds in
        // listsReadsAndDeletesVideos to hold.
        Thread.sleep(20);
    }

    @Test
    public void supportsTheApiAndThePrimaryCamera() throws Exception {
        // isCameraSupported accepts the primary camera and refuses "1".
        assertTrue(provider.isApiSupported(app));
        assertTrue(provider.isCameraSupported(CAMERA));
        assertFalse(provider.isCameraSupported("1"));
    }

    @Test
    public void recordsSavesAndSnapshots() throws Exception {
        // Without a recording in progress, both saving and taking a snapshot throw
        // DashCamNotRecordingException.
        assertThrows(DashCamNotRecordingException.class, () -> provider.saveVideo("incident"));
        assertThrows(DashCamNotRecordingException.class, provider::takeSnapshot);

        provider.startRecording();
        assertTrue(provider.isRecording());
        assertEquals(DashCamProvider.ACTION_RECORDING_STARTED, lastBroadcast().getAction());
        // The save is announced by ACTION_VIDEO_SAVED, with the type VIDEO_TYPE_API_SAVED and the
        // new UID in its extras; the default of 0 shows only when the type extra is missing.
        provider.saveVideo("incident");
        Intent saved = lastBroadcast();
        assertEquals(DashCamProvider.ACTION_VIDEO_SAVED, saved.getAction());
        assertEquals(DashCamProvider.VIDEO_TYPE_API_SAVED, saved.getIntExtra(DashCamProvider.EXTRA_VIDEO_TYPE, 0));
        // Filtering by VIDEO_TYPE_ALL_SAVED lists only the saved video, not the segment still
        // being recorded.
        assertArrayEquals(new String[] {saved.getStringExtra(DashCamProvider.EXTRA_VIDEO_UID)},
                provider.listVideos(DashCamProvider.VIDEO_TYPE_ALL_SAVED));

        // The snapshot stream decodes to an image 64 pixels wide, and try-with-resources closes
        // it.
        try (InputStream snapshot = provider.takeSnapshot()) {
            Bitmap frame = BitmapFactory.decodeStream(snapshot);
            assertEquals(64, frame.getWidth());
        }
        provider.stopRecording();
        assertFalse(provider.isRecording());
        assertEquals(DashCamProvider.ACTION_RECORDING_STOPPED, lastBroadcast().getAction());
    }

    @Test
    public void listsReadsAndDeletesVideos() throws Exception {
        // The first segment runs from start to stop across two pauses, the save comes after one
        // pause, and a second segment starts after a third pause; UIDs come from the save and stop
        // broadcasts.
        provider.startRecording();
        pause();
        provider.saveVideo("kept");
        String savedUid = lastBroadcast().getStringExtra(DashCamProvider.EXTRA_VIDEO_UID);
        pause();
        provider.stopRecording();
        String firstUid = lastBroadcast().getStringExtra(DashCamProvider.EXTRA_VIDEO_UID);
        pause();
        provider.startRecording();
        provider.stopRecording();
        String secondUid = lastBroadcast().getStringExtra(DashCamProvider.EXTRA_VIDEO_UID);
        long first = provider.getVideoProperties(firstUid).getCreationTime();
        long second = provider.getVideoProperties(secondUid).getCreationTime();

        // Each UID begins with the camera UID followed by UID_FIELD_SEPARATOR.
        assertTrue(firstUid.startsWith(CAMERA + DashCamProvider.UID_FIELD_SEPARATOR));
        // Videos are listed latest creation first: the second segment, then the saved video and
        // the first segment, which share a creation time.
        assertArrayEquals(new String[] {secondUid, savedUid, firstUid}, provider.listVideos());
        assertArrayEquals(new String[] {secondUid, firstUid}, provider.listVideos(DashCamProvider.VIDEO_TYPE_ROLLING_BUFFER));
        // The first segment is kept and the second left out, so the range includes its start time
        // and excludes its end time.
        assertArrayEquals(new String[] {firstUid}, provider.listVideos(DashCamProvider.VIDEO_TYPE_ROLLING_BUFFER, first, second));
        // An unknown type mask and a range whose start comes after its end both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> provider.listVideos(0x100));
        assertThrows(IllegalArgumentException.class, () -> provider.listVideos(DashCamProvider.VIDEO_TYPE_ROLLING_BUFFER, second, first));

        VideoProperties properties = provider.getVideoProperties(firstUid);
        VideoProperties savedProperties = provider.getVideoProperties(savedUid);
        // The saved video starts at the same time as the segment it was saved from.
        assertEquals(first, savedProperties.getCreationTime());
        // The saved video spans one pause and the segment spans two; in the units of the 20 ms
        // pauses, the saved duration is at least 20 and at least 20 less than the segment's.
        assertTrue(savedProperties.getDuration() >= 20 && savedProperties.getDuration() < properties.getDuration() - 19);
        try (InputStream in = provider.openFileInputStream(firstUid)) {
            // The stream yields exactly getFileSize bytes.
            assertEquals(properties.getFileSize(), in.readAllBytes().length);
        }

        // Deleting broadcasts ACTION_VIDEO_DELETED with DELETE_CAUSE_API; after that, both
        // getVideoProperties and deleteVideo throw FileNotAccessibleException for the UID.
        provider.deleteVideo(savedUid);
        assertEquals(DashCamProvider.ACTION_VIDEO_DELETED, lastBroadcast().getAction());
        assertEquals(DashCamProvider.DELETE_CAUSE_API, lastBroadcast().getStringExtra(DashCamProvider.EXTRA_VIDEO_DELETE_CAUSE));
        assertThrows(FileNotAccessibleException.class, () -> provider.getVideoProperties(savedUid));
        assertThrows(FileNotAccessibleException.class, () -> provider.deleteVideo(savedUid));

        provider.startRecording();
        // The UID in the start broadcast names the segment being recorded; deleting it stops
        // recording, and the stop broadcast comes just before the last one.
        provider.deleteVideo(lastBroadcast().getStringExtra(DashCamProvider.EXTRA_VIDEO_UID));
        assertFalse(provider.isRecording());
        assertEquals(DashCamProvider.ACTION_RECORDING_STOPPED, broadcastBeforeLast(1).getAction());
    }

    @Test
    public void keepsVideosOnOneFormattableMedium() throws Exception {
        // The camera's storage directory sits directly under the app's files directory.
        File medium = new File(provider.getStoragePath(CAMERA));
        assertEquals(app.getFilesDir(), medium.getParentFile());
        assertEquals(Environment.MEDIA_MOUNTED, provider.getStorageState(CAMERA));
        // An unsupported camera has no storage path and throws StorageStateException, as
        // formatMedia does further down.
        assertThrows(StorageStateException.class, () -> provider.getStoragePath("1"));

        provider.startRecording();
        // Starting a recording creates one file on the medium.
        assertEquals(1, medium.list().length);
        // Formatting stops the recording first, so RECORDING_STOPPED comes just before
        // MEDIA_FORMATTED, and it leaves both the directory and the video list empty.
        provider.formatMedia(CAMERA);
        assertEquals(DashCamProvider.ACTION_MEDIA_FORMATTED, lastBroadcast().getAction());
        assertEquals(DashCamProvider.ACTION_RECORDING_STOPPED, broadcastBeforeLast(1).getAction());
        assertFalse(provider.isRecording());
        assertEquals(0, medium.list().length);
        assertEquals(0, provider.listVideos().length);
        assertThrows(StorageStateException.class, () -> provider.formatMedia("1"));
    }

    @Test
    public void keepsSettingsWithinTheirRanges() throws Exception {
        // Before this test changes them, the padding before a saved video and the segment count
        // are at their defaults; the MIN and MAX constants are accepted as inclusive bounds, and
        // one step past either is rejected.
        assertEquals(DashCamProvider.DEFAULT_DASHCAM_VIDEO_PADDING, provider.getSavedBeforeVideoPadding());
        assertEquals(DashCamProvider.DEFAULT_DASHCAM_VIDEO_SEGMENTS, provider.getSavedVideoMaxCombinedSegments());
        provider.setSavedBeforeVideoPadding(DashCamProvider.MIN_DASHCAM_VIDEO_PADDING);
        provider.setSavedAfterVideoPadding(DashCamProvider.MAX_DASHCAM_VIDEO_PADDING);
        provider.setSavedVideoMaxCombinedSegments(DashCamProvider.MAX_DASHCAM_VIDEO_SEGMENTS);
        assertEquals(DashCamProvider.MIN_DASHCAM_VIDEO_PADDING, provider.getSavedBeforeVideoPadding());
        assertEquals(DashCamProvider.MAX_DASHCAM_VIDEO_PADDING, provider.getSavedAfterVideoPadding());
        assertThrows(IllegalArgumentException.class,
                () -> provider.setSavedAfterVideoPadding(DashCamProvider.MAX_DASHCAM_VIDEO_PADDING + 1));
        assertThrows(IllegalArgumentException.class,
                () -> provider.setSavedBeforeVideoPadding(DashCamProvider.MIN_DASHCAM_VIDEO_PADDING - 1));
        assertThrows(IllegalArgumentException.class,
                () -> provider.setSavedVideoMaxCombinedSegments(DashCamProvider.MIN_DASHCAM_VIDEO_SEGMENTS - 1));

        // After auto record is marked HIDDEN, it can still be set through the API and is read back
        // as off.
        provider.setSettingAccessibleState(DashCamSetting.AUTO_RECORD, SettingAccessibleState.HIDDEN);
        provider.setAutoRecordingEnabled(false);
        assertEquals(SettingAccessibleState.HIDDEN, provider.getSettingAccessibleState(DashCamSetting.AUTO_RECORD));
        assertFalse(provider.isAutoRecordingEnabled());

        // Overlays are kept per type: turning speed off leaves location on.
        provider.setDataOverlayEnabled(DataOverlay.OVERLAY_SPEED, false);
        provider.setVideoResolution(VideoResolution.RES_720P);
        provider.setRollingBufferDeleteStrategy(RollingBufferDeleteStrategy.PROMPTLY_DELETE);
        // 3.0 m is about 118.1 in, read back as 9 ft 10 in, and setting a custom height switches
        // the placement height to CUSTOM.
        provider.setDashCamCameraPlacementCustomVehicleHeight(new VehicleDimension.Meters(3.0f));
        assertFalse(provider.isDataOverlayEnabled(DataOverlay.OVERLAY_SPEED));
        assertTrue(provider.isDataOverlayEnabled(DataOverlay.OVERLAY_LOCATION));
        assertEquals(VideoResolution.RES_720P, provider.getVideoResolution());
        assertEquals(RollingBufferDeleteStrategy.PROMPTLY_DELETE, provider.getRollingBufferDeleteStrategy());
        assertEquals(new VehicleDimension.FeetAndInches(9, 10), provider.getDashCamCameraPlacementCustomVehicleHeight());
        assertEquals(VehicleHeight.CUSTOM, provider.getDashCamCameraPlacementVehicleHeight());
    }
}
