package com.quatetro.domain;

public final class R {
    private R() {
    }
}
