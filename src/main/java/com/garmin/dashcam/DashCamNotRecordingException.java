/*
 * Exception type for dash cam API calls, extending APICallException with an optional detail
 * message.
 */
package com.garmin.dashcam;

import com.garmin.android.fleet.api.APICallException;

public class DashCamNotRecordingException extends APICallException {
    public DashCamNotRecordingException() {

    }

    public DashCamNotRecordingException(String detailedMessage) {
        super(detailedMessage);
    }
}
