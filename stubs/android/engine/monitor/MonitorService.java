// Stand-in for the ad engine's overlay monitor service: only its class is named.
package android.engine.monitor;

public class MonitorService {
}
