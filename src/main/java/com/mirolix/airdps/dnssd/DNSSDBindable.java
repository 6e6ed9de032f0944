/*
 * Subclass of the DNS-SD binding's DNSSD class in which every override is a stub. The methods that
 * return a service, registrar, registration or string return null, d returns 0 and h does nothing.
 * Callers that go through this class get no live DNS-SD object back and must cope with null.
 */
package com.mirolix.airdps.dnssd;

import android.content.Context;

import com.apple.dnssd.BrowseListener;
import com.apple.dnssd.DNSSD;
import com.apple.dnssd.DNSSDException;
import com.apple.dnssd.DNSSDRecordRegistrar;
import com.apple.dnssd.DNSSDRegistration;
import com.apple.dnssd.DNSSDService;
import com.apple.dnssd.DomainListener;
import com.apple.dnssd.QueryListener;
import com.apple.dnssd.RegisterListener;
import com.apple.dnssd.RegisterRecordListener;
import com.apple.dnssd.ResolveListener;
import com.apple.dnssd.TXTRecord;

public class DNSSDBindable extends DNSSD
{
    /**
     * Holds the application context rather than the one passed in, so an Activity given to the
     * constructor is not kept alive by this object.
     */
    private final Context context;

    public DNSSDBindable(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The declared DNSSDException is never thrown by any of these bodies.
     */
    @Override
    protected DNSSDRecordRegistrar b(RegisterRecordListener listener) throws DNSSDException {
        return null;
    }

    @Override
    protected DNSSDService f(int flags, int ifIndex, String serviceType, String domain, BrowseListener listener) throws DNSSDException
    {
        return null;
    }

    @Override
    protected DNSSDService c(final int flags, final int ifIndex, final DomainListener listener)
            throws DNSSDException
    {
        return null;
    }

    @Override
    protected DNSSDService g(int flags, int ifIndex, String serviceName, final int rrtype, int rrclass, final QueryListener listener) throws DNSSDException
    {
        return null;
    }

    @Override
    protected DNSSDService j(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DNSSDException
    {
        return null;
    }

    @Override
    protected String a(String fullName, String host, final String address) throws DNSSDException {
        return null;
    }

    /**
     * The name, type, port and TXT record are ignored, and the caller gets null instead of a
     * DNSSDRegistration.
     */
    @Override
    protected DNSSDRegistration i(int flags, int ifIndex, String name, String regType, String domain, String host, int port, TXTRecord txtRecord, RegisterListener listener) throws DNSSDException {
        return null;
    }

    @Override
    protected int d(String name) { return 0; }
    @Override
    protected String e(int index) { return null; }
    @Override
    protected void h(int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata) { }
}
