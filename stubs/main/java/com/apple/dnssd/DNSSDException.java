/*
 * Stand-in for the Bonjour (mDNS/DNS-SD) Java binding bundled with the AirPlay receiver SDK
 * (com.apple.dnssd, an obfuscated vendor build; not served by any registry). Only the types and
 * members that com.mirolix.airdps.dnssd.DNSSDBindable uses.
 */
package com.apple.dnssd;

public class DNSSDException extends Exception {
}
