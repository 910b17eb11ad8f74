package network;

/** The ad SDK's privacy settings: the defaults, nothing restricted. */
public class AdPrivacyConfig {
}
