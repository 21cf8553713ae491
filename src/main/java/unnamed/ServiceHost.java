package unnamed;

import java.io.IOException;

/**
 * The document service of the program: it listens on the port of the setting "drarovan.documentService.port"
 * (0 takes a free port) and admits document clients through a {@link DocumentServiceAcceptor}.
 */
public class ServiceHost
{
    private final ServiceContext context;
    private final int serverPort;
    private ServiceAcceptor acceptor;

    public ServiceHost(ServiceContext context)
    {
        this.context = context;
        // Integer.getInteger gives 0 when the setting is missing or not a number. 0 lets the
        // system pick a free port.
        this.serverPort = Integer.getInteger("drarovan.documentService.port", 0);
    }

    public ServiceContext getContext()
    {
        return context;
    }

    public int getServerPort()
    {
        return serverPort;
    }

    public synchronized void start() throws IOException
    {
        // A second start while running does nothing.
        if (acceptor == null)
        {
            ServiceAcceptor newAcceptor = new DocumentServiceAcceptor(this);
            newAcceptor.start();
            // Stored only after start succeeds, so a failed start leaves none and a later start
            // tries again.
            acceptor = newAcceptor;
        }
    }

    public synchronized void stop()
    {
        if (acceptor != null)
        {
            // The field is cleared after stopping, so start then makes a new acceptor.
            acceptor.stop();
            acceptor = null;
        }
    }

    public synchronized ServiceAcceptor getAcceptor()
    {
        return acceptor;
    }
}
