package com.drarovan.ramona.protocol;

import java.io.IOException;
import java.net.Socket;

/**
 * A client connection over a socket.
 */
public class Connection
{
    private final Socket socket;

    public Connection(Socket socket)
    {
        this.socket = socket;
    }

    public Socket getSocket()
    {
        return socket;
    }

    public boolean isOpen()
    {
        // Open only means this side has not called close; a close by the peer is not seen here.
        return !socket.isClosed();
    }

    public void close() throws IOException
    {
        socket.close();
    }
}
