/*
 * Computes the SHA1 fingerprint of the app's first signing certificate as uppercase
 * colon-separated hex and compares it with an expected string. The fingerprint is computed once in
 * the constructor from the context, and isSignatureValid only compares the stored values. Each
 * failing step is reported through the Statistics aspect, using the static join point parts built
 * in the static initializer, and then printed.
 */
package cn.fenrator.dcb.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import cn.fenrator.dcb.Statistics;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 校验当前应用签名的 SHA1 指纹
 */
public class SignatureVerifier {
    private String computedSignature = null; // 运行时计算的签名哈希
    private String expectedSignature = null; // 在构造方法传入的期望签名

    private Context context; // 运行环境

    public SignatureVerifier(Context context, String expected) {
        this.context = context;
        this.expectedSignature = expected;
        // context must be assigned before this call, since computeSignatureHash reads it.
        this.computedSignature = this.computeSignatureHash(); // 运行时计算
    }

    /**
     * 将字节数组转换成十六进制可读字符串表示
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder(bytes.length * 2);
        for (int idx = 0; idx < bytes.length; idx++) {
            // Integer.toHexString sign-extends negative bytes, so byte 0xAB (-85) gives
            // "ffffffab", cut below to its last two digits "ab"; a single digit like "5" is padded
            // to "05". Upper-cased with ':' between bytes, the bytes 0xAB, 0x05 become "AB:05".
            String intStr = Integer.toHexString(bytes[idx]);
            int power = intStr.length();
            if (power == 1) {
                intStr = "0" + intStr;
            }
            if (power > 2) {
                intStr = intStr.substring(power - 2, power);
            }
            buf.append(intStr.toUpperCase());
            if (idx < bytes.length - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }


    /**
     * 返回校验结果
     */
    public boolean isSignatureValid() {
        // The comparison is exact and case-sensitive after trimming, so the expected value must
        // use the same uppercase, colon-separated format; a null expected value always fails.
        // Trimming stores back into both fields.
        if (expectedSignature != null) {
            // 去除空格后进行比较
            computedSignature = computedSignature.trim();
            expectedSignature = expectedSignature.trim();
            if (computedSignature.equals(expectedSignature)) {
                return true;
            }
        }
        return false;
    }

    // 计算当前应用签名的 SHA1 哈希字符串
    public String computeSignatureHash() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // GET_SIGNATURES fills PackageInfo.signatures; only the first signature is used below.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            JoinPoint linkClosureAndJoinPoint_e = Factory.makeJP(packageInfoErrorPointcut, this, e);
            Statistics.aspectOf().anyFuncThrows(linkClosureAndJoinPoint_e);
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            JoinPoint linkClosureAndJoinPoint_e = Factory.makeJP(certFactoryErrorPointcut, this, e);
            Statistics.aspectOf().anyFuncThrows(linkClosureAndJoinPoint_e);
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            // The raw signature bytes are parsed as an X.509 certificate so that getEncoded below
            // yields its DER encoding.
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            JoinPoint linkClosureAndJoinPoint_e = Factory.makeJP(certificateErrorPointcut, this, e);
            Statistics.aspectOf().anyFuncThrows(linkClosureAndJoinPoint_e);
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate, not just its public key, whatever
            // the variable name says.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            JoinPoint linkClosureAndJoinPoint_e = Factory.makeJP(digestAlgorithmErrorPointcut, this, e1);
            Statistics.aspectOf().anyFuncThrows(linkClosureAndJoinPoint_e);
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            JoinPoint linkClosureAndJoinPoint_e = Factory.makeJP(digestEncodingErrorPointcut, this, e);
            Statistics.aspectOf().anyFuncThrows(linkClosureAndJoinPoint_e);
            e.printStackTrace();
        }
        // Null when the digest or encoding step fails.
        return hexString;
    }

    /**
     * Static parts for the join points passed to the Statistics aspect from each catch block, one
     * per failure site.
     */
    private static JoinPoint.StaticPart packageInfoErrorPointcut;
    private static JoinPoint.StaticPart certFactoryErrorPointcut;
    private static JoinPoint.StaticPart certificateErrorPointcut;
    private static JoinPoint.StaticPart digestAlgorithmErrorPointcut;
    private static JoinPoint.StaticPart digestEncodingErrorPointcut;

    static {
        // Static initialization finishes before any constructor runs, so these fields are set
        // before computeSignatureHash uses them, even though the block appears after it.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("SignCheckUtils.java", SignatureVerifier.class);

        packageInfoErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "android.content.pm.PackageManager$NameNotFoundException", "", "", "", "void"),
                70);

        certFactoryErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"),
                86);

        certificateErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"),
                95);

        digestAlgorithmErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.security.NoSuchAlgorithmException", "", "", "", "void"),
                111);

        digestEncodingErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.security.cert.CertificateEncodingException", "", "", "", "void"),
                113);
    }
}
