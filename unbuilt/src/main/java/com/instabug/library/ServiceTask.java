/*
 * A task whose execute runs one of two teardown steps, picked by the constructor that built it.
 * Built from a ServiceClient, it unbinds from the context if a service is held, clears bound,
 * service and connection, and then always calls afterUnbind. Built from a ServiceDeathHandler, it
 * unlinks the client's death recipient from the service binder and clears service and bound.
 */
package com.instabug.library;

public final class ServiceTask extends ServiceTaskBase {

    public final int kind;

    public final Object target;

    // kind 0 unbinds from the service, otherwise the death recipient is unlinked
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                ServiceClient client = (ServiceClient) this.target;
                // afterUnbind still runs when no service is held, so it must cope with a client
                // that is already unbound.
                if (client.service != null) {
                    client.logger.d("Unbind from service.");
                    ServiceClient unbindingClient = (ServiceClient) this.target;
                    unbindingClient.context.unbindService(unbindingClient.connection);
                    ServiceClient resetClient = (ServiceClient) this.target;
                    resetClient.bound = false;
                    resetClient.service = null;
                    resetClient.connection = null;
                }
                ((ServiceClient) this.target).afterUnbind();
                return;
            }
            default: {
                ServiceClient client = ((ServiceDeathHandler) this.target).client;
                client.logger.d("unlinkToDeath");
                // client.service is dereferenced without a null check, so the service must still
                // be set when this runs.
                client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
                ServiceClient resetClient = ((ServiceDeathHandler) this.target).client;
                resetClient.service = null;
                resetClient.bound = false;
                return;
            }
        }
    }

    public ServiceTask(ServiceClient client) {
        this.kind = 0;
        this.target = client;
    }

    public ServiceTask(ServiceDeathHandler deathHandler) {
        this.kind = 1;
        this.target = deathHandler;
    }
}
