package unnamed;

/**
 * DeviceInfoHelper under the name the register screen uses.
 */
public class DeviceUtil extends DeviceInfoHelper {
}
