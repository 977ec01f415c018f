/*
 * Remote task that runs one of two pack-service calls, chosen by which constructor built it. The
 * list constructor sets operation 0 and the map constructor sets operation 1. The execute method
 * then either cancels downloads for each listed module or syncs packs from the map, passing a
 * callback that carries the shared ResultSource.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class PackOperationTask extends RemoteTask {
    // 0 cancels downloads of the listed modules, 1 syncs packs
    public final int operation;
    public final PackServiceClient client;
    public final Object argument;
    public final ResultSource result;

    public PackOperationTask(PackServiceClient client, ResultSource source, List list, ResultSource result) {
        super(source);
        this.operation = 0;
        this.client = client;
        this.argument = list;
        this.result = result;
    }

    public PackOperationTask(PackServiceClient client, ResultSource source, Map map, ResultSource result) {
        super(source);
        this.operation = 1;
        this.client = client;
        this.argument = map;
        this.result = result;
    }

    @Override
    public final void execute() {
        if (this.operation == 0) {
            Collection<String> moduleNames = (List) this.argument;
            // Each module name becomes its own Bundle under the key module_name, so a list of
            // three names sends three bundles.
            ArrayList<Bundle> arrayList = new ArrayList<>(moduleNames.size());
            for (String moduleName : moduleNames) {
                Bundle bundle = new Bundle();
                bundle.putString("module_name", moduleName);
                arrayList.add(bundle);
            }
            try {
                PackServiceClient client = this.client;
                client.connection.service.cancelDownloads(client.packageName, arrayList, PackServiceClient.defaultOptions(), new CancelDownloadsCallback(this.client, this.result));
            } catch (RemoteException e) {
                PackServiceClient.logger.error(e, "cancelDownloads(%s)", (List) this.argument);
            }
            return;
        }
        try {
            PackServiceClient client = this.client;
            // toBundle converts the map argument before the binder call.
            client.connection.service.syncPacks(client.packageName, PackServiceClient.toBundle((Map) this.argument), new SyncPacksCallback(this.client, this.result, 0));
        } catch (RemoteException e) {
            PackServiceClient.logger.error(e, "syncPacks");
            // A failed sync call is logged and also delivered to result, wrapped in a
            // RuntimeException.
            this.result.setException(new RuntimeException(e));
        }
    }
}
