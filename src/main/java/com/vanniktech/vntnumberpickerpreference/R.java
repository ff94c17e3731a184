package com.vanniktech.vntnumberpickerpreference;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int vnt_maxValue = 0x7f040241;

    public static final int vnt_minValue = 0x7f040242;

    public static final int vnt_setWrapSelectorWheel = 0x7f040243;

    private attr() {
    }
  }

  public static final class string {
    public static final int define_vntnumberpickerpreference = 0x7f1200a7;

    public static final int library_vntnumberpickerpreference_author = 0x7f1200c2;

    public static final int library_vntnumberpickerpreference_isOpenSource = 0x7f1200c3;

    public static final int library_vntnumberpickerpreference_libraryDescription = 0x7f1200c4;

    public static final int library_vntnumberpickerpreference_libraryName = 0x7f1200c5;

    public static final int library_vntnumberpickerpreference_libraryVersion = 0x7f1200c6;

    public static final int library_vntnumberpickerpreference_libraryWebsite = 0x7f1200c7;

    public static final int library_vntnumberpickerpreference_licenseId = 0x7f1200c8;

    public static final int library_vntnumberpickerpreference_owner = 0x7f1200c9;

    public static final int library_vntnumberpickerpreference_repositoryLink = 0x7f1200ca;

    public static final int library_vntnumberpickerpreference_year = 0x7f1200cb;

    private string() {
    }
  }

  public static final class styleable {
    public static final int VNTNumberPickerPreference_vnt_maxValue = 0;

    public static final int VNTNumberPickerPreference_vnt_minValue = 1;

    public static final int VNTNumberPickerPreference_vnt_setWrapSelectorWheel = 2;

    public static final int[] VNTNumberPickerPreference = {
            0x7f040241, 0x7f040242, 0x7f040243
    };

    private styleable() {
    }
  }
}
