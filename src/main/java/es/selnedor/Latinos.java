package es.selnedor;

/**
 * The app's singleton: holds the id of the server that the app has open now.
 */
public class Latinos {
  private static Latinos instance;

  private int serverId = -1;

  private Latinos() {
  }

  public static synchronized Latinos getInstance() {
    if (instance == null) {
      instance = new Latinos();
    }
    return instance;
  }

  public void storeServerId(int serverId) {
    this.serverId = serverId;
  }

  public int retrieveServerId() {
    return serverId;
  }
}
