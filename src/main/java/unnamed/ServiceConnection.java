package unnamed;

import com.drarovan.ramona.core.RemoteApi;
import com.drarovan.ramona.protocol.Connection;

import java.net.Socket;

/**
 * A connection that a service acceptor admitted, with the acceptor and the API it serves.
 */
public class ServiceConnection extends Connection
{
    private final ServiceAcceptor acceptor;
    private final RemoteApi api;

    /**
     * The socket goes to the base Connection. The acceptor and API are kept as passed.
     */
    public ServiceConnection(ServiceAcceptor acceptor, Socket socket, RemoteApi api)
    {
        super(socket);
        this.acceptor = acceptor;
        this.api = api;
    }

    public ServiceAcceptor getAcceptor()
    {
        return acceptor;
    }

    public RemoteApi getApi()
    {
        return api;
    }
}
