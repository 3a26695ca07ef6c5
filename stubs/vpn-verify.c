/* Stand-in for the device's libvpn-verify.so, which MainActivity loads: it verifies nothing and reports nothing. */
