/*
 * Holds a dotted numeric version and orders versions part by part as integers, treating missing
 * trailing parts as zero. equals and hashCode follow compareTo, so "1.2" and "1.2.0" are equal.
 */
package cn.com.calladex.pchkapps.network;

// Usage: Version checkedVersion = new Version("" + thisAppVersion); if (checkedVersion.compareTo(minimumAcceptableVersion) == -1)

public class Version implements Comparable<Version>{

    private String version;

    public final String getVersion() {
        return this.version;
    }

    public Version(String version) {
        if (version == null)
            throw new IllegalArgumentException("Version can not be null");
        // Accepts only digit groups joined by single dots, so "1.2.3" passes and "1..2" or "1.2a"
        // throw; leading zeros are kept, so "1.01" later compares equal to "1.1".
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format");
        this.version = version;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (that == null)
            return false;
        if (Version.class != that.getClass())
            return false;
        return this.compareTo((Version) that) == 0;
    }

    @Override
    public int hashCode() {
        // Follows equals: trailing zero parts are skipped and parts hash by value, so "1.0" and
        // "1" hash alike.
        String[] parts = this.getVersion().split("\\.");
        int length = parts.length;
        while (length > 1 && Integer.parseInt(parts[length - 1]) == 0)
            length--;
        int hash = 1;
        for (int i = 0; i < length; i++)
            hash = 31 * hash + Integer.parseInt(parts[i]);
        return hash;
    }

    @Override
    public int compareTo(Version that) {
        // Any version ranks above null.
        if (that == null)
            return 1;
        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");
        // The shorter side is padded with zeros, so "1.2" against "1.2.1" compares 0 with 1 at
        // index 2 and returns -1.
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // Parts compare as numbers, not text, so 1.10 is greater than 1.9; a part too large
            // for int makes parseInt throw NumberFormatException.
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }

}
