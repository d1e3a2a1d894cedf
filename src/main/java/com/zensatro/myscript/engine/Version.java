package com.zensatro.myscript.engine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A version made of a major, a minor and a revision number.
 *
 *
 */
public final class Version {

    /**
     * Major and minor allow up to 3 digits and the revision up to 5. Group 3 is the optional
     * ".revision" part and group 4 its digits.
     */
    private static final Pattern PATTERN = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})(\\.(\\d{1,5}))?");

    /**
     * Returns the {@link Version} value of a version string.
     * <p>
     * Examples: {@code "4.2"}, {@code "7.1.543"}, etc
     * </p>
     *
     * @param version
     *            the version as a {@link String}
     * @return the specified version
     * @throws NullPointerException
     *             if the specified version is {@code null}
     * @throws IllegalArgumentException
     *             if the specified version does not have the right format
     */
    public static final Version valueOf(final String version) throws NullPointerException,
            IllegalArgumentException {
        if (version == null)
            throw new NullPointerException("invalid version string: null is not allowed");
        final Matcher matcher = Version.PATTERN.matcher(version);
        if (matcher.matches()) {
            try {
                final int major = Integer.parseInt(matcher.group(1));
                final int minor = Integer.parseInt(matcher.group(2));
                int revision = 0;
                // Group 3 is null when no revision is given, so "4.2" yields revision 0.
                if (matcher.group(3) != null)
                    revision = Integer.parseInt(matcher.group(4));
                // The pattern accepts up to 999 for major and minor, but the constructor rejects
                // anything above 127 with an IllegalArgumentException.
                return new Version(major, minor, revision);
            } catch (final NumberFormatException nfe) {
                // The parse failure is kept as the cause of the IllegalArgumentException.
                throw ((IllegalArgumentException) new IllegalArgumentException(
                        "invalid version format: " + version).initCause(nfe));
            }
        } else {
            throw new IllegalArgumentException("invalid version format: " + version);
        }
    }

    /**
     * The value of this version.
     */
    private final int version;

    /**
     * A custom constructor.
     *
     * @param major
     *            the major value
     * @param minor
     *            the minor value
     * @throws IllegalArgumentException
     *             if one of the specified parameters does not lie in the right range of value
     */
    public Version(final int major, final int minor) throws IllegalArgumentException {
        // The revision bits stay 0. Example: (4, 2) packs to 0x04020000.
        if ((major < 0) || (major > 127))
            throw new IllegalArgumentException(
                    "invalid major version number: must lie in the 0 ... 127 range");
        else if ((minor < 0) || (minor > 127))
            throw new IllegalArgumentException(
                    "invalid minor version number: must lie in the 0 ... 127 range");
        else
            this.version = (major << 24) | (minor << 16);
    }

    /**
     * A custom constructor.
     *
     * @param major
     *            the major value
     * @param minor
     *            the minor value
     * @param revision
     *            the revision value
     * @throws IllegalArgumentException
     *             if one of the specified parameters does not lie in the right range of value
     */
    public Version(final int major, final int minor, final int revision)
            throws IllegalArgumentException {
        // Major uses bits 24 to 31, minor bits 16 to 23, and revision the low 16 bits. Capping
        // major at 127 keeps the packed value non-negative. Example: (7, 1, 543) packs to
        // 0x0701021F.
        if ((major < 0) || (major > 127))
            throw new IllegalArgumentException(
                    "invalid major version number: must lie in the 0 ... 127 range");
        else if ((minor < 0) || (minor > 127))
            throw new IllegalArgumentException(
                    "invalid minor version number: must lie in the 0 ... 127 range");
        else if ((revision < 0) || (revision > 32767))
            throw new IllegalArgumentException(
                    "invalid revision version number: must lie in the 0 ... 32767 range");
        else
            this.version = (major << 24) | (minor << 16) | revision;
    }

    /**
     * A custom constructor from a native version value.
     *
     * @param version
     *            the native version value
     */
    public Version(final int version) {
        // 0x01000000 is the packed value of 1.0.0, so a value from getValue() with major 1 or more
        // is stored as is. Below it, example: 0x00040002 becomes 0x04020000, which is 4.2.0. That
        // layout carries no revision.
        if (version >= 0x01000000)
            this.version = version;
        else
            // Values below 0x01000000 hold the major and minor numbers in a different layout.
            this.version = ((version & 0xFF0000) << 8) | ((version & 0xFF) << 16);
    }

    /**
     * Gets the major version number of this version.
     *
     * @return the major version number
     */
    public final int getMajor() {
        // The mask keeps only the 8 major bits, whatever the sign of the stored value.
        return (this.version >> 24) & 0xFF;
    }

    /**
     * Gets the minor version number of this version.
     *
     * @return the minor version number
     */
    public final int getMinor() {
        return (this.version >> 16) & 0xFF;
    }

    /**
     * Gets the revision version number of this version.
     *
     * @return the revision version number
     */
    public final int getRevision() {
        // The mask reads all 16 low bits. Values built from three numbers only use up to 32767.
        return this.version & 0xFFFF;
    }

    /**
     * Gets the native value of this version.
     *
     * @return the native version value
     */
    public final int getValue() {
        return this.version;
    }

    @Override
    public final String toString() {
        // 5 is only the starting capacity; the buffer grows as needed.
        final StringBuffer buffer = new StringBuffer(5);
        buffer.append(this.getMajor());
        buffer.append('.');
        buffer.append(this.getMinor());
        // The revision is always printed, so "4.2" parses and prints back as "4.2.0".
        buffer.append('.');
        buffer.append(this.getRevision());
        return buffer.toString();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object)
            return true;
        else if ((object == null) || (object.getClass() != this.getClass()))
            return false;
        else
            return (this.version == ((Version) object).version);
    }

    @Override
    public final int hashCode() {
        // The packed value is used as the hash, so equal versions always hash alike.
        return this.version;
    }
}
