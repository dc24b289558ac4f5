package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the simulation runtime library: finds images and pages by name, as given, then in
 * each search path (a class-path folder, or a URL folder such as an applet's code base).
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource's URL, or null when no search path holds it. */
  public static synchronized URL getResource(String name) {
    List<String> names = new ArrayList<>();
    names.add(name);
    for (String path : searchPaths) names.add(path + name);
    for (String candidate : names) {
      if (candidate.contains(":/")) {
        try {
          URL url = new URL(candidate.replace(" ", "%20"));
          try (InputStream in = url.openStream()) {
            return url;
          }
        } catch (IOException e) {
          continue;
        }
      }
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate.replaceFirst("^/", ""));
      if (url != null) return url;
    }
    return null;
  }
}
