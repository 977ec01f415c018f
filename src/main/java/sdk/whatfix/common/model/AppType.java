/*
 * Has two constants; NATIVE is the value that ClientInfo starts with.
 */
package sdk.whatfix.common.model;

/** How the host app builds its screens; React Native screens are picked through an overlay. */
public enum AppType {
    NATIVE,
    REACT
}
