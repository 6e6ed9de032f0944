/*
 * Stand-in for the Bonjour (mDNS/DNS-SD) Java binding bundled with the AirPlay receiver SDK
 * (com.apple.dnssd, an obfuscated vendor build; not served by any registry). Only the types and
 * members that com.mirolix.airdps.dnssd.DNSSDBindable uses.
 */
package com.apple.dnssd;

/**
 * Bonjour entry point. The platform part (browse, resolve, register, query, ...) is supplied by
 * the subclass through these hooks, named as in the vendor build.
 */
public abstract class DNSSD {
    protected abstract DNSSDRecordRegistrar b(RegisterRecordListener listener) throws DNSSDException;

    protected abstract DNSSDService f(int flags, int ifIndex, String serviceType, String domain, BrowseListener listener) throws DNSSDException;

    protected abstract DNSSDService c(int flags, int ifIndex, DomainListener listener) throws DNSSDException;

    protected abstract DNSSDService g(int flags, int ifIndex, String serviceName, int rrtype, int rrclass, QueryListener listener) throws DNSSDException;

    protected abstract DNSSDService j(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DNSSDException;

    protected abstract String a(String fullName, String host, String address) throws DNSSDException;

    protected abstract DNSSDRegistration i(int flags, int ifIndex, String name, String regType, String domain, String host, int port, TXTRecord txtRecord, RegisterListener listener) throws DNSSDException;

    protected abstract int d(String name);

    protected abstract String e(int index);

    protected abstract void h(int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata);
}
