#!/bin/bash
# Builds the libhsjtv stand-in into the folder given (the tests' java.library.path).
set -e
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$1"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$1/libhsjtv.so" "$(dirname "$0")/hsjtv.c"
