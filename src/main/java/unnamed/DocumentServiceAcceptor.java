/*
 * Accepts socket connections for the document service on the host's server address and port, and
 * admits a client only if the first byte it sends is 1.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import com.drarovan.ramona.protocol.Connection;

class DocumentServiceAcceptor extends ServiceAcceptor {

    private final ServiceHost host;

    public DocumentServiceAcceptor(ServiceHost dawNode) {
	// The listening address and port are taken from the host at construction.
	super(dawNode.getContext().getServerAddress(), dawNode.getServerPort());

	this.host = dawNode;
    }

    @Override
    protected ServiceConnection createConnection(Socket socket) throws IOException {
	// first, read one byte, and check if we are allowed to talk (do we have the right client type)
	int typeData = socket.getInputStream().read();

	com.drarovan.ramona.core.RemoteApi api = getApi();

	// A type byte of 1 yields a DocumentConnection; any other byte, or -1 when the stream ends
	// first, closes the socket and throws IOException.
	if (typeData == 1) {
	    return DocumentConnection.create(host.getContext(), this, socket, api);
	} else {
	    // Failures while closing are swallowed so that the IOException below is the one reported.
	    try {
		socket.close();
	    } catch (Exception e) {
		// ignore
	    }
		
	    throw new IOException("Unknown client type trying to connect to document service.");
	}
    }

    @Override
    protected ServiceConnection createConnection(com.drarovan.ramona.protocol.Request request) {
	// This acceptor does not support request-based connections and always throws.
	throw new IllegalStateException();
    }

    @Override
    protected Connection acceptConnection(Socket socket) throws IOException {
	// Accepted sockets pass through the type-byte check in createConnection.
	return createConnection(socket);
    }
}
