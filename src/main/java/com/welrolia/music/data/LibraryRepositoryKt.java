/*
 * Turns remote track records into local entities and builds the search keys stored with them.
 * toEntity copies every TrackDto field and adds normalized title, artist, album artist and album
 * strings produced by normalize.
 */
package com.welrolia.music.data;

import G3.Intrinsics;

import N3.StringsKt;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.TrackDto;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public final class LibraryRepositoryKt {
    private static final String TAG = "AlterRepo";

    static final TrackEntity toEntity(TrackDto trackDto) {
        return new TrackEntity(trackDto.getId(), trackDto.getTitle(), trackDto.getArtist(), trackDto.getAlbumArtist(), trackDto.getAlbum(),
        		trackDto.getYear(), trackDto.getTrackNo(), trackDto.getDiscNo(), trackDto.getGenre(), trackDto.getDurationSec(),
        		trackDto.isLossless(), trackDto.getState(), trackDto.getAddedAt(),
                normalize(trackDto.getTitle()), normalize(trackDto.getArtist()), normalize(trackDto.getAlbumArtist()), normalize(trackDto.getAlbum()),
                trackDto.getOrigin());
    }

    public static final String normalize(String str) {
        // Null and empty input both give the empty string, so stored search keys are never null.
        if (str == null || str.length() == 0) {
            return "";
        }
        // NFKD splits accented letters into a base letter plus combining marks, for example "é"
        // into "e" followed by U+0301, which the loop below then drops.
        String normalize = Normalizer.normalize(str, Normalizer.Form.NFKD);
        StringBuilder sb = new StringBuilder();
        Intrinsics.b(normalize);
        // drop combining marks (Character.NON_SPACING_MARK) left by the decomposition
        for (int i = 0; i < normalize.length(); i++) {
            char charAt = normalize.charAt(i);
            if (Character.getType(charAt) != 6) {
                sb.append(charAt);
            }
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so "I" still becomes "i"
        // under a Turkish locale.
        String lowerCase = sb.toString().toLowerCase(Locale.ROOT);
        Intrinsics.d(lowerCase, "toLowerCase(...)");
        String string = StringsKt.G0(lowerCase).toString();
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.d(compile, "compile(...)");
        Intrinsics.e(string, "input");
        // Whitespace runs collapse to one space, e.g. "Café  Del Mar" becomes "cafe del mar", so
        // the single-space word starts that wordPrefixMatch looks for line up.
        String replaceAll = compile.matcher(string).replaceAll(" ");
        Intrinsics.d(replaceAll, "replaceAll(...)");
        return replaceAll;
    }
}
