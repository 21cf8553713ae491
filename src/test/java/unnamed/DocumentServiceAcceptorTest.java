package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class DocumentServiceAcceptorTest
{
    @Test
    @Timeout(10)
    void admitsADocumentClientOnLoopbackAndRefusesOthers() throws Exception
    {
        final ServiceHost host = new ServiceHost(new ServiceContext());
        // The service is bound to loopback only, which is why both clients connect to 127.0.0.1.
        assertTrue(host.getContext().getServerAddress().isLoopbackAddress());
        host.start();
        try
        {
            final int port = host.getAcceptor().getLocalPort();
            // The first byte a client sends decides its fate: 7 is refused here, while 1 below is
            // admitted.
            try (Socket other = new Socket(InetAddress.getByName("127.0.0.1"), port))
            {
                other.getOutputStream().write(7);
                // A refused client finds its socket closed by the service.
                assertEquals(-1, other.getInputStream().read());
            }
            try (Socket client = new Socket(InetAddress.getByName("127.0.0.1"), port))
            {
                client.getOutputStream().write(1);
                // The connection is added asynchronously; the timeout bounds this loop if it never
                // appears.
                while (host.getAcceptor().getConnections().isEmpty())
                    Thread.sleep(10);
                assertTrue(host.getAcceptor().getConnections().get(0) instanceof DocumentConnection);
            }
        }
        finally
        {
            // The host is stopped in finally so the port is freed even when an assertion fails.
            host.stop();
        }
    }
}
