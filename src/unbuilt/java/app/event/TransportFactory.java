/*
 * Creates a transport with a given name, encoding and transformer; a deprecated method builds one
 * from a MultiTypeHandler instead.
 */
package app.event;

import inappmessaging.handlers.MultiTypeHandler;

import transport.Transport;

public interface TransportFactory {
    Transport newTransport(String name, Encoding encoding, Transformer transformer);

    @Deprecated
    Transport newLegacyTransport(final MultiTypeHandler handler);
}
