package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Settings of the program's services: the address they bind to is this machine's loopback address unless the
 * setting "drarovan.service.address" names another address of this machine.
 */
public class ServiceContext
{
    private final InetAddress serverAddress;

    public ServiceContext() throws UnknownHostException
    {
        final String address = System.getProperty("drarovan.service.address");
        // getByName throws UnknownHostException for a name it cannot resolve, so a bad setting
        // fails the constructor.
        serverAddress = address != null ? InetAddress.getByName(address) : InetAddress.getLoopbackAddress();
    }

    public InetAddress getServerAddress()
    {
        return serverAddress;
    }
}
