package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stands in for the browser that hosts an applet, which is not to be had here, and does its part
 * and no more: creates the applet named on the command line, gives it a stub whose code base is the
 * working folder, puts it in a frame, calls init(), shows the frame and calls start(); closing the
 * frame calls stop() and destroy() and ends the host.
 */
public class AppletHost {
  public static Applet open(String className) throws Exception {
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL base = new File("").getAbsoluteFile().toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return base;
      }

      public URL getCodeBase() {
        return base;
      }

      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
      }
    });
    JFrame frame = new JFrame(className);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.add(applet);
    frame.setSize(702, 579);
    applet.init();
    frame.setVisible(true);
    applet.start();
    return applet;
  }

  public static void main(String[] args) throws Exception {
    open(args[0]);
  }
}
