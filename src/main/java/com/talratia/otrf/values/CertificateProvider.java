package com.talratia.otrf.values;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Returns the X509Certificate of a package's first signature and caches it per thread.
 */
final class CertificateProvider extends ValueProvider {

    private static ThreadLocal<String> lastName = new ThreadLocal<String>();
    private static ThreadLocal<Object> lastCertificate = new ThreadLocal<Object>();

    public CertificateProvider(Context ctx) {
		super(ctx);
	}

    /**
     * Retrieves certificate for package name
     */
    @Override
    public final synchronized Object lookup(String name) {
        Object obj = null;

        // if we have something cached - we will use that instead
        if (name.equals(CertificateProvider.lastName.get())) {
        	obj = CertificateProvider.lastCertificate.get();
        } else {
	        PackageManager pm = this.context.getPackageManager();
	        X509Certificate cert = null;

	        PackageInfo info = null;
	        try
	        {
	        	// every flag of the low 16 bits
	        	info = pm.getPackageInfo(name, 65535);

	        	// The name is recorded before the certificate is parsed.
	        	CertificateProvider.lastName.set(name);
	        }
	        catch (PackageManager.NameNotFoundException ex)
	        {
	        }

	        // An unknown package gives null.
	        if (info == null)
	            return null;

	        // Only the first signer is used.
	        final byte[] rawCertBytes = info.signatures[0].toByteArray();
	        final ByteArrayInputStream bis = new ByteArrayInputStream(rawCertBytes);

	        CertificateFactory fac = null;
	        try
	        {
				fac = CertificateFactory.getInstance(StringTable.certificateType.get());
	        }
	        catch (CertificateException e1)
	        {
	            e1.printStackTrace();
	        }

	        try
	        {
	            // A parse failure is printed and null is returned, and lastCertificate keeps its
	            // earlier value.
	            cert = (X509Certificate) fac.generateCertificate(bis);
	            obj = cert;
	            CertificateProvider.lastCertificate.set(obj);
	        }
	        catch (CertificateException e)
	        {
	            e.printStackTrace();
	        }
        }
        return obj;
    }
}
