package unnamed;

import com.drarovan.ramona.core.RemoteApi;
import com.drarovan.ramona.protocol.Connection;
import com.drarovan.ramona.protocol.Request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens on an address and port of this machine and turns each accepted socket into a connection.
 */
public abstract class ServiceAcceptor
{
    private static final Log log = Log.get("service");

    private final InetAddress address;
    private final int port;
    private final RemoteApi api = new RemoteApi();
    /**
     * Guarded by its own lock, not by this, so admit threads never wait on start or stop.
     */
    private final List<Connection> connections = new ArrayList<>();
    private ServerSocket serverSocket;

    protected ServiceAcceptor(InetAddress address, int port)
    {
        this.address = address;
        this.port = port;
    }

    protected abstract ServiceConnection createConnection(Socket socket) throws IOException;

    protected abstract ServiceConnection createConnection(Request request);

    protected abstract Connection acceptConnection(Socket socket) throws IOException;

    public RemoteApi getApi()
    {
        return api;
    }

    public synchronized void start() throws IOException
    {
        // Only one start is allowed until stop. This is checked only while assertions are enabled.
        assert Preconditions.checkState(serverSocket == null);
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(address, port));
        // A local copy, so the loop keeps the socket it began with after stop sets the field to
        // null.
        final ServerSocket server = serverSocket;
        // After binding, getLocalPort gives the real port even when port 0 let the system choose.
        final Thread thread = new Thread(() -> acceptLoop(server), "Service acceptor " + getLocalPort());
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop(ServerSocket server)
    {
        // The loop ends when stop closes the socket. The accept failure that follows is not
        // logged.
        while (!server.isClosed())
        {
            try
            {
                final Socket socket = server.accept();
                // Each socket is admitted on its own thread, so a slow handshake does not hold up
                // accepting.
                final Thread thread = new Thread(() -> admit(socket), "Service connection");
                thread.setDaemon(true);
                thread.start();
            }
            catch (IOException e)
            {
                if (!server.isClosed())
                    log.error("Accepting a connection failed", e);
            }
        }
    }

    private void admit(Socket socket)
    {
        try
        {
            final Connection connection = acceptConnection(socket);
            synchronized (connections)
            {
                connections.add(connection);
            }
        }
        catch (IOException e)
        {
            // A refused socket is not added to the connections.
            log.warn("Connection refused: " + e.getMessage());
        }
    }

    public synchronized int getLocalPort()
    {
        // -1 stands for not started, or stopped.
        return serverSocket != null ? serverSocket.getLocalPort() : -1;
    }

    public List<Connection> getConnections()
    {
        synchronized (connections)
        {
            return new ArrayList<>(connections);
        }
    }

    public synchronized void stop()
    {
        try
        {
            if (serverSocket != null)
                serverSocket.close();
            serverSocket = null;
            // Closes a copy of the connections, so admit threads may add to the list meanwhile.
            for (Connection connection : getConnections())
                connection.close();
        }
        catch (IOException e)
        {
            log.error("Closing the service failed", e);
        }
    }
}
