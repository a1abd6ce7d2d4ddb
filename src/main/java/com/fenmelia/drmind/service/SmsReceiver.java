/*
 * Narrows incoming broadcasts down to SMS Retriever results. It logs the message text on success
 * or a note on timeout, and ignores any other status code.
 */
package com.fenmelia.drmind.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import timber.log.Timber;

/**
 * Receives the SMS Retriever broadcast that LoginActivity registers for once the retriever has
 * started, and logs the message or the timeout.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Anything other than the retriever action is dropped.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The result status comes as a parcelable in the extras. Missing extras or a missing
        // status end the handling without logging.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Timber.i("sms retrieved %s", extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            Timber.i("sms retriever timeout");
        }
    }
}
