/*
 * Resolves a reference URI string against a base URI string using index arithmetic alone. splitUri
 * marks where the scheme colon, path, query and fragment begin. resolve picks a case from those
 * marks, joins the needed prefix of the base with the reference, and removeDotSegments strips "."
 * and ".." segments from the joined path in place.
 */
package com.synevik.library;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Helper class to resolve URLs. */
@Deprecated
public final class UrlResolver {

  private static int[] splitUri(String uri) {
    int authorityEnd = 0;
    int[] idx = new int[4];

    if (TextUtils.isEmpty(uri)) {
      idx[0] = -1;
      return idx;
    } else {
      int uriLength = uri.length();
      int fragmentOffset = uri.indexOf('#');
      if (fragmentOffset == -1) {
        fragmentOffset = uriLength;
      }
      int queryOffset = uri.indexOf('?');
      if (queryOffset == -1 || queryOffset > fragmentOffset) {
        queryOffset = fragmentOffset;
      }

      int schemeOffset = uri.indexOf('/');
      if (schemeOffset == -1 || schemeOffset > queryOffset) {
        schemeOffset = queryOffset;
      }

      // A colon after the first slash, query or fragment does not end a scheme, so "a/b:c" gets
      // -1.
      int pathOffset = uri.indexOf(':');
      if (pathOffset > schemeOffset) {
        pathOffset = -1;
      }

      // With no scheme, pathOffset is -1 and this checks for a leading "//", as in "//host/p".
      boolean hasSlashes =
          pathOffset + 2 < queryOffset
                  && uri.charAt(pathOffset + 1) == '/'
                  && uri.charAt(pathOffset + 2) == '/';
      if (hasSlashes) {
        authorityEnd = uri.indexOf('/', pathOffset + 3);
        if (authorityEnd == -1 || authorityEnd > queryOffset) {
          authorityEnd = queryOffset;
        }
      } else {
        authorityEnd = pathOffset + 1;
      }

      idx[0] = pathOffset;
      idx[1] = authorityEnd;
      idx[2] = queryOffset;
      idx[3] = fragmentOffset;
      return idx;
    }
  }

  public static boolean hasScheme(@Nullable String uri) {
    return uri != null && splitUri(uri)[0] != -1;
  }

  /**
   * Edits out in place between offset and limit and returns the whole string. Example: "/a/b/../c"
   * from 0 to 9 becomes "/a/c", because the ".." segment and the "b/" before it are deleted and
   * limit shrinks by 5.
   */
  private static String removeDotSegments(StringBuilder out, int offset, int limit) {
    if (offset >= limit) {
      return out.toString();
    } else {
      if (out.charAt(offset) == '/') {
        ++offset;
      }

      int index = offset;
      int segmentStart = index;
      while (index <= limit) {
        int offsetCorrection;
        if (index == limit) {
          offsetCorrection = index;
        } else {
          if (out.charAt(index) != '/') {
            ++index;
            continue;
          }

          offsetCorrection = index + 1;
        }

        if (index == segmentStart + 1 && out.charAt(segmentStart) == '.') {
          out.delete(segmentStart, offsetCorrection);
          limit -= offsetCorrection - segmentStart;
        } else {
          if (index == segmentStart + 2
              && out.charAt(segmentStart) == '.'
              && out.charAt(segmentStart + 1) == '.') {
            // Steps back to the start of the previous segment, so that segment and ".." are
            // deleted together.
            segmentStart -= 2;
            index = out.lastIndexOf("/", segmentStart) + 1;
            // never remove anything before the start of the path
            int prevSegmentOffset = index > offset ? index : offset;
            out.delete(prevSegmentOffset, offsetCorrection);
            limit -= offsetCorrection - prevSegmentOffset;
          } else {
            ++index;
          }
          segmentStart = index;
        }

        index = segmentStart;
      }

      return out.toString();
    }
  }

  public static String resolve(@Nullable String baseUri, @Nullable String referenceUri) {
    StringBuilder uri = new StringBuilder();
    baseUri = baseUri == null ? "" : baseUri;
    referenceUri = referenceUri == null ? "" : referenceUri;
    int[] refIdx = splitUri(referenceUri);
    if (refIdx[0] != -1) {
      uri.append(referenceUri);
      removeDotSegments(uri, refIdx[1], refIdx[2]);
      return uri.toString();
    } else {
      int[] baseIdx = splitUri(baseUri);
      int schemeOffset;
      // An empty or "#"-only reference keeps the base without its fragment, and a reference
      // starting with "?" keeps the base up to its query.
      if (refIdx[3] == 0) {
        return uri.append(baseUri, 0, baseIdx[3]).append(referenceUri).toString();
      } else if (refIdx[2] == 0) {
        return uri.append(baseUri, 0, baseIdx[2]).append(referenceUri).toString();
      } else if (refIdx[1] != 0) {
        // A reference starting with "//" keeps only the base scheme and colon, and dot removal
        // shifts its path bounds by that prefix.
        schemeOffset = baseIdx[0];
        return removeDotSegments(
            uri.append(baseUri, 0, schemeOffset + 1).append(referenceUri),
            schemeOffset + 1 + refIdx[1],
            schemeOffset + 1 + refIdx[2]);
      } else if (referenceUri.charAt(refIdx[1]) == '/') {
        return removeDotSegments(
            uri.append(baseUri, 0, baseIdx[1]).append(referenceUri),
            baseIdx[1],
            baseIdx[1] + refIdx[2]);
      } else if (baseIdx[0] + 2 < baseIdx[1] && baseIdx[1] == baseIdx[2]) {
        return removeDotSegments(
            uri.append(baseUri, 0, baseIdx[1]).append('/').append(referenceUri),
            baseIdx[1],
            baseIdx[1] + 1 + refIdx[2]);
      } else {
        schemeOffset = baseUri.lastIndexOf('/', baseIdx[2] - 1);
        int baseUriIdx = schemeOffset == -1 ? baseIdx[1] : schemeOffset + 1;
        return removeDotSegments(
            uri.append(baseUri, 0, baseUriIdx).append(referenceUri),
            baseIdx[1],
            baseUriIdx + refIdx[2]);
      }
    }
  }

  public static Uri resolveUri(@Nullable String baseUri, @Nullable String referenceUri) {
    return Uri.parse(resolve(baseUri, referenceUri));
  }
}
