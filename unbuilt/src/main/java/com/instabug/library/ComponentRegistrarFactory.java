/*
 * One ComponentFactory class in which the int type chooses what create builds. Code 0 delegates to
 * the transport registrar, 1 to Firestore and 2 to installations, and any other code builds a
 * UserAgentProvider. Four shared static instances cover codes 0 to 3, and the type is fixed when
 * each instance is constructed.
 */
package com.instabug.library;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Set;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public static final ComponentRegistrarFactory firestoreFactory;
    public static final ComponentRegistrarFactory installationsFactory;
    public static final ComponentRegistrarFactory sessionFactory;
    public static final ComponentRegistrarFactory transportFactory;
    public final int type;

    public ComponentRegistrarFactory(int i) {
        this.type = i;
    }

    static {
        firestoreFactory = new ComponentRegistrarFactory(1);
        installationsFactory = new ComponentRegistrarFactory(2);
        transportFactory = new ComponentRegistrarFactory(0);
        sessionFactory = new ComponentRegistrarFactory(3);
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return FirestoreRegistrar.a(componentContainer);
            case 2:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                // The default branch gathers the ServiceMarker set from the container, which must
                // be a ComponentContainerImpl or the cast throws.
                Set set = ((ComponentContainerImpl) componentContainer).getSet(ServiceMarker.class);
                TokenHolder tokenHolder = TokenHolder.instance;
                // TokenHolder.instance is created lazily with double-checked locking, so
                // concurrent create calls reuse one holder. The second null check inside the lock
                // stops a thread that waited on the lock from replacing an instance another thread
                // has just set.
                if (tokenHolder == null) {
                    synchronized (TokenHolder.class) {
                        tokenHolder = TokenHolder.instance;
                        if (tokenHolder == null) {
                            tokenHolder = new TokenHolder(0);
                            TokenHolder.instance = tokenHolder;
                        }
                    }
                }
                return new UserAgentProvider(set, tokenHolder);
        }
    }
}
