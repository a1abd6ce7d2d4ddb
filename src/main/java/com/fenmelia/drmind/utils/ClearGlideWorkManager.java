package com.fenmelia.drmind.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;

/**
 * Background work enqueued when the config reports a newer photo version: clears Glide's disk
 * cache so changed images are loaded again.
 */
public class ClearGlideWorkManager extends Worker {

    public ClearGlideWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Glide.get(getApplicationContext()).clearDiskCache();
        return Result.success();
    }
}
