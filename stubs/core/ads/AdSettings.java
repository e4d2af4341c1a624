// Stand-in for the exit-ad library's settings, an ad service that does not run here.
package core.ads;

public enum AdSettings {
    DEFAULT
}
