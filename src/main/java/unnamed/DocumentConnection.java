package unnamed;

import com.drarovan.ramona.core.RemoteApi;

import java.net.Socket;

/**
 * A client connection of the document service.
 */
public class DocumentConnection extends ServiceConnection
{
    private final ServiceContext context;

    /**
     * Private: instances are made through create.
     */
    private DocumentConnection(ServiceContext context, ServiceAcceptor acceptor, Socket socket, RemoteApi api)
    {
        super(acceptor, socket, api);
        this.context = context;
    }

    /**
     * Passes the acceptor, socket and api to the base connection and keeps the context for
     * getContext.
     */
    public static DocumentConnection create(ServiceContext context, ServiceAcceptor acceptor, Socket socket,
            RemoteApi api)
    {
        return new DocumentConnection(context, acceptor, socket, api);
    }

    public ServiceContext getContext()
    {
        return context;
    }
}
