/*
 * Stand-in for the puck, the Wi-Fi device on the boat network (a device, not rebuilt). Run as
 *   java stubs/Puck.java SSID DATAFILE [alarm]
 * It binds only 127.0.0.1: it announces SSID by UDP to port 47123 every second, serves DATAFILE's
 * engine data on port 3000 and alarm frames on port 4000 after a client's "start", and echoes the
 * one-line commands it gets on port 3001.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Puck {
    interface Client {
        void serve(Socket socket, BufferedReader in, OutputStream out) throws Exception;
    }

    public static void main(String[] args) throws Exception {
        String ssid = args[0];
        Path dataFile = Path.of(args[1]);
        boolean alarm = args.length > 2 && args[2].equals("alarm");
        InetAddress local = InetAddress.getByName("127.0.0.1");

        listen(local, 3000, (socket, in, out) -> {
            waitForStart(in);
            while (true) {
                out.write(Files.readAllBytes(dataFile));
                out.write(0);
                out.flush();
                Thread.sleep(1000);
            }
        });
        listen(local, 4000, (socket, in, out) -> {
            waitForStart(in);
            byte[] frame = new byte[10];
            frame[3] = 0x10;
            frame[4] = 0x04;
            frame[9] = (byte) (alarm ? 1 : 0);
            while (true) {
                out.write(frame);
                out.flush();
                Thread.sleep(1000);
            }
        });
        listen(local, 3001, (socket, in, out) -> {
            String line = in.readLine();
            System.out.println("puck: " + line);
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        });

        byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket udp = new DatagramSocket(0, local)) {
            while (true) {
                udp.send(new DatagramPacket(name, name.length, local, 47123));
                Thread.sleep(1000);
            }
        }
    }

    private static void waitForStart(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null && !line.contains("start")) { }
    }

    /** Serves each connection on the port in a thread of its own. */
    private static void listen(InetAddress local, int port, Client client) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, local);
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> {
                        try (socket) {
                            client.serve(socket, new BufferedReader(new InputStreamReader(
                                    socket.getInputStream(), StandardCharsets.UTF_8)), socket.getOutputStream());
                        } catch (Exception e) {
                            // the client went away
                        }
                    }).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.start();
    }
}
