/*
 * Builds WorkManager workers by class name. The user-data upload worker and the payload-data
 * upload worker each get their services from an injected dependency bundle, plus the context and
 * parameters that WorkManager passes in. Any other class name raises IllegalArgumentException
 * rather than returning null, so this factory handles only these two workers.
 */
package com.instabug.library;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.eltara.shared.common.payload.PayloadDataUploadWorker;
import com.eltara.k.common.user.UserDataUploadWorker;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerFactoryDelegate extends androidx.work.WorkerFactory {
    public final UserDataUploadWorker.Dependencies userDataUploadWorkerFactory;
    public final PayloadDataUploadWorker.PayloadWorkerDependencies payloadDataUploadWorkerFactory;

    public WorkerFactoryDelegate(UserDataUploadWorker.Dependencies userDataUploadWorkerFactory, PayloadDataUploadWorker.PayloadWorkerDependencies payloadDataUploadWorker) {
        Intrinsics.checkNotNullParameter(userDataUploadWorkerFactory, "userDataUploadWorkerFactory");
        Intrinsics.checkNotNullParameter(payloadDataUploadWorker, "payloadDataUploadWorker");
        this.userDataUploadWorkerFactory = userDataUploadWorkerFactory;
        this.payloadDataUploadWorkerFactory = payloadDataUploadWorker;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // This is an exact match against the fully qualified class name that WorkManager passes
        // for the request.
        if (Intrinsics.areEqual(workerClassName, UserDataUploadWorker.class.getName())) {
            UserDataUploadWorker.Dependencies dependencies = this.userDataUploadWorkerFactory;
            Objects.requireNonNull(dependencies);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            // Only the preferences manager and the user service from the bundle are passed on.
            return new UserDataUploadWorker(dependencies.preferencesManager, dependencies.userService, appContext, workerParameters);
        } else if (Intrinsics.areEqual(workerClassName, PayloadDataUploadWorker.class.getName())) {
            PayloadDataUploadWorker.PayloadWorkerDependencies dependencies2 = this.payloadDataUploadWorkerFactory;
            Objects.requireNonNull(dependencies2);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            // The payload worker takes the disk cache, payload service, observable payloads and
            // comments state helper, in that order, before the context and parameters.
            return new PayloadDataUploadWorker(dependencies2.getPayloadUpdateDiskCache(), dependencies2.getPayloadService(), dependencies2.getObservablePayloads(), dependencies2.getCommentsStateHelper(), appContext, workerParameters);
        } else {
            // The class name is appended directly after the colon, with no space.
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown class name for worker:", workerClassName));
        }
    }
}
