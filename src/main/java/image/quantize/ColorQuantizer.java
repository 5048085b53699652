/*
 * Trains 256 neurons on colours sampled from the byte array, then sorts them and builds a lookup
 * index, producing a 768-byte colour map and supporting nearest-entry searches. quantize runs the
 * fixed order learn, unbiasNetwork, buildIndex, getColorMap, and searchIndex only works after
 * buildIndex. Learning mutates the shared network, freq, bias and radPower arrays while colour
 * components are held multiplied by 16. unbiasNetwork scales them back to 0..255 and tags each
 * neuron with its index, so the map order survives the later sort.
 */
package image.quantize;

/**
 * Neural-network colour quantizer that reduces a stream of 3-byte pixels
 * to a 256-entry colour map.
 */
class ColorQuantizer {
    /**
     * Divisor for the learning-rate drop in each round, set in learn from sampleFactor; for
     * example, a factor of 10 gives (10-1)/3+30 = 33.
     */
    protected int alphaDecay;
    protected byte[] pixels;
    protected int pixelCount;
    protected int sampleFactor;
    /**
     * Holds 256 neurons, each stored as [c0, c1, c2, tag]; the tag stays 0 until unbiasNetwork
     * sets it to the neuron's index before sorting.
     */
    protected int[][] network;
    /**
     * Maps a component-1 value in 0..255 to a starting position in the sorted network; buildIndex
     * fills it and searchIndex reads it.
     */
    protected int[] netIndex = new int[256];
    /**
     * Per-neuron penalty that findBestNeuron uses as bias >> 12; each win lowers it, so frequent
     * winners look farther away.
     */
    protected int[] bias = new int[256];
    /**
     * Per-neuron win frequency, starting at 256; each win adds 64, and once it reaches 1024 it
     * decays and pushes bias back up.
     */
    protected int[] freq = new int[256];
    /**
     * Neighbour weights indexed by distance from the winning neuron, recomputed in learn as the
     * radius and alpha shrink.
     */
    protected int[] radPower = new int[32];

    public ColorQuantizer(byte[] pixels, int pixelCount, int sampleFactor) {
        this.pixels = pixels;
        this.pixelCount = pixelCount;
        this.sampleFactor = sampleFactor;
        this.network = new int[256][];
        for (int i = 0; i < 256; i++) {
            this.network[i] = new int[4];
            int[] neuron = this.network[i];
            // Equals i*16, so neuron i starts with three equal components on the scaled range; for
            // example, i = 255 gives 4080.
            int initial = (i << 12) / 256;
            neuron[2] = initial;
            neuron[1] = initial;
            neuron[0] = initial;
            this.freq[i] = 256;
            this.bias[i] = 0;
        }
    }

    /**
     * Pulls each neuron up to radius-1 positions on either side of neuronIndex toward the colour,
     * using radPower[d] at distance d. low and high are exclusive bounds clamped to the array, and
     * the loop ends once both directions have passed them.
     */
    protected void alterNeighbours(int radius, int neuronIndex, int c0, int c1, int c2) {
        int low = Math.max(neuronIndex - radius, -1);
        int high = Math.min(neuronIndex + radius, 256);
        int up = neuronIndex + 1;
        int down = neuronIndex - 1;
        int powerIndex = 1;
        while (true) {
            if (up >= high && down <= low) {
                return;
            }
            int[] powers = this.radPower;
            int nextPowerIndex = powerIndex + 1;
            int alpha = powers[powerIndex];
            if (up < high) {
                int[][] upperNet = this.network;
                int nextUp = up + 1;
                int[] upperNeuron = upperNet[up];
                try {
                    // The weight alpha/262144 is at most 1, and the largest product, 4080 * 262144
                    // = 1,069,547,520, still fits in an int.
                    upperNeuron[0] = upperNeuron[0] - (((upperNeuron[0] - c0) * alpha) / 262144);
                    upperNeuron[1] = upperNeuron[1] - (((upperNeuron[1] - c1) * alpha) / 262144);
                    upperNeuron[2] = upperNeuron[2] - (((upperNeuron[2] - c2) * alpha) / 262144);
                } catch (Exception e) {
                }
                up = nextUp;
            }
            if (down > low) {
                int[][] lowerNet = this.network;
                int nextDown = down - 1;
                int[] lowerNeuron = lowerNet[down];
                try {
                    lowerNeuron[0] = lowerNeuron[0] - (((lowerNeuron[0] - c0) * alpha) / 262144);
                    lowerNeuron[1] = lowerNeuron[1] - ((alpha * (lowerNeuron[1] - c1)) / 262144);
                    lowerNeuron[2] = lowerNeuron[2] - (((lowerNeuron[2] - c2) * alpha) / 262144);
                } catch (Exception e2) {
                }
                down = nextDown;
            }
            powerIndex = nextPowerIndex;
        }
    }

    /**
     * Moves the winner alpha/1024 of the way toward the colour; with the starting alpha of 1024 it
     * lands exactly on the colour.
     */
    protected void alterSingle(int alpha, int neuronIndex, int c0, int c1, int c2) {
        int[] neuron = this.network[neuronIndex];
        neuron[0] = neuron[0] - ((alpha * (neuron[0] - c0)) / 1024);
        neuron[1] = neuron[1] - ((alpha * (neuron[1] - c1)) / 1024);
        neuron[2] = neuron[2] - ((alpha * (neuron[2] - c2)) / 1024);
    }

    /**
     * Entry k holds the neuron that sat at index k before buildIndex sorted the network; this
     * needs unbiasNetwork first, because until then every tag is 0.
     */
    public byte[] getColorMap() {
        byte[] colorMap = new byte[768];
        int[] order = new int[256];
        for (int i = 0; i < 256; i++) {
            // Inverts the tag permutation, so order[tag] gives the neuron's current position.
            order[this.network[i][3]] = i;
        }
        int entry = 0;
        int pos = 0;
        while (entry < 256) {
            int neuronIndex = order[entry];
            int secondPos = pos + 1;
            colorMap[pos] = (byte) this.network[neuronIndex][0];
            int thirdPos = secondPos + 1;
            colorMap[secondPos] = (byte) this.network[neuronIndex][1];
            colorMap[thirdPos] = (byte) this.network[neuronIndex][2];
            entry++;
            pos = thirdPos + 1;
        }
        return colorMap;
    }

    /**
     * Returns the nearest neuron by L1 distance after the bias penalty, while also ageing every
     * neuron's freq and bias. For example, a neuron that has won once has bias -65536, so bias >>
     * 12 = -16 adds 16 to its distance.
     */
    protected int findBestNeuron(int c0, int c1, int c2) {
        int bestBiasDistance = Integer.MAX_VALUE;
        int bestPos = -1;
        int bestBiasPos = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < 256; i++) {
            int[] neuron = this.network[i];
            int diff0 = neuron[0] - c0;
            if (diff0 < 0) {
                diff0 = -diff0;
            }
            int diff1 = neuron[1] - c1;
            if (diff1 < 0) {
                diff1 = -diff1;
            }
            int partial = diff0 + diff1;
            int diff2 = neuron[2] - c2;
            if (diff2 < 0) {
                diff2 = -diff2;
            }
            int distance = partial + diff2;
            if (distance < bestDistance) {
                bestDistance = distance;
                bestPos = i;
            }
            int biasDistance = distance - (this.bias[i] >> 12);
            if (biasDistance < bestBiasDistance) {
                bestBiasDistance = biasDistance;
                bestBiasPos = i;
            }
            int[] freqs = this.freq;
            // A freq below 1024 gives betaFreq 0, so nothing decays until a neuron has won 12
            // times (256 + 12*64 = 1024); after that, freq loses 1 and bias gains 1024 per call.
            int betaFreq = freqs[i] >> 10;
            freqs[i] = freqs[i] - betaFreq;
            int[] biases = this.bias;
            biases[i] = biases[i] + (betaFreq << 10);
        }
        // The frequency and bias reward goes to the unbiased nearest neuron, which can differ from
        // the returned one.
        this.freq[bestPos] = this.freq[bestPos] + 64;
        this.bias[bestPos] = this.bias[bestPos] - 65536;
        return bestBiasPos;
    }

    /**
     * Selection-sorts the neurons by component 1 in ascending order, moving all four ints so the
     * tags follow, and records a start position for every component-1 value. This needs
     * unbiasNetwork first so those values lie in 0..255.
     */
    public void buildIndex() {
        int startPos = 0;
        int pos = 0;
        int previousColor = 0;
        while (pos < 256) {
            int[] neuron = this.network[pos];
            int smallestValue = neuron[1];
            int nextPos = pos + 1;
            int smallestPos = pos;
            for (int j = nextPos; j < 256; j++) {
                int[] candidate = this.network[j];
                if (candidate[1] < smallestValue) {
                    smallestValue = candidate[1];
                    smallestPos = j;
                }
            }
            int[] smallest = this.network[smallestPos];
            if (pos != smallestPos) {
                int swap0 = smallest[0];
                smallest[0] = neuron[0];
                neuron[0] = swap0;
                int swap1 = smallest[1];
                smallest[1] = neuron[1];
                neuron[1] = swap1;
                int swap2 = smallest[2];
                smallest[2] = neuron[2];
                neuron[2] = swap2;
                int swap3 = smallest[3];
                smallest[3] = neuron[3];
                neuron[3] = swap3;
            }
            // When the value changes, the previous value points at the midpoint of its run and
            // skipped values point at the current position; for example, sorted values 0,0,0,0,5
            // give netIndex[0] = (0+4)>>1 = 2 and netIndex[1..4] = 4.
            if (smallestValue != previousColor) {
                this.netIndex[previousColor] = (startPos + pos) >> 1;
                for (int j = previousColor + 1; j < smallestValue; j++) {
                    this.netIndex[j] = pos;
                }
                startPos = pos;
                previousColor = smallestValue;
            }
            pos = nextPos;
        }
        // Closes the last run against position 255 and points every larger value at the end.
        this.netIndex[previousColor] = (startPos + 255) >> 1;
        for (int j = previousColor + 1; j < 256; j++) {
            this.netIndex[j] = 255;
        }
    }

    /**
     * Treats pixelCount as the byte length of pixels: it reads samplePixels triples step bytes
     * apart and wraps the read position by subtracting pixelCount.
     */
    public void learn() {
        int step;
        // Below 1509 bytes, every triple is sampled.
        if (this.pixelCount < 1509) {
            this.sampleFactor = 1;
        }
        this.alphaDecay = (this.sampleFactor - 1) / 3 + 30;
        byte[] source = this.pixels;
        // For example, 30000 bytes with sampleFactor 10 gives 1000 samples and delta 10, so alpha
        // and radius shrink after every 10 samples.
        int samplePixels = this.pixelCount / (this.sampleFactor * 3);
        int delta = samplePixels / 100;
        int alpha = 1024;
        for (int i = 0; i < 32; i++) {
            // This matches the in-loop formula with rad 32 and alpha 1024, since 32*32 = 1024; the
            // starting radius of 2048 likewise gives 2048 >> 6 = 32.
            this.radPower[i] = 1024 * (((1024 - (i * i)) * 256) / 1024);
        }
        // Each stride is a multiple of 3 (3 times 499, 491, 487 or 503); the first of 499, 491 or
        // 487 that does not divide pixelCount picks its stride, and 1509 is the fallback.
        if (this.pixelCount < 1509) {
            step = 3;
        } else if (this.pixelCount % 499 != 0) {
            step = 1497;
        } else if (this.pixelCount % 491 != 0) {
            step = 1473;
        } else {
            step = this.pixelCount % 487 != 0 ? 1461 : 1509;
        }
        int pix = 0;
        int rad = 32;
        int count = 0;
        int radius = 2048;
        while (count < samplePixels) {
            // Scales each component by 16 to match the network's 0..4080 range.
            int c0 = (source[pix] & 255) << 4;
            int c1 = (source[pix + 1] & 255) << 4;
            int c2 = (source[pix + 2] & 255) << 4;
            int bestNeuron = findBestNeuron(c0, c1, c2);
            alterSingle(alpha, bestNeuron, c0, c1, c2);
            if (rad != 0) {
                alterNeighbours(rad, bestNeuron, c0, c1, c2);
            }
            pix += step;
            if (pix >= this.pixelCount) {
                pix -= this.pixelCount;
            }
            count++;
            // Keeps the modulus valid when fewer than 100 samples make delta 0.
            if (delta == 0) {
                delta = 1;
            }
            if (count % delta == 0) {
                // With alphaDecay 30, the first round turns alpha 1024 into 990 and radius 2048
                // into 1980, giving rad = 1980 >> 6 = 30.
                alpha -= alpha / this.alphaDecay;
                radius -= radius / 30;
                rad = radius >> 6;
                // radius only shrinks, so once rad drops to 1 or less, neighbour updates stay off
                // for the rest of learning.
                if (rad <= 1) {
                    rad = 0;
                }
                for (int i = 0; i < rad; i++) {
                    this.radPower[i] = ((((rad * rad) - (i * i)) * 256) / (rad * rad)) * alpha;
                }
            }
        }
    }

    /**
     * Returns the tag (the colour map entry) of the neuron nearest to a 0..255 colour by L1
     * distance, or -1 if none is closer than 1000. It starts at netIndex[c1] and walks outward in
     * both directions, so buildIndex must have run.
     */
    public int searchIndex(int c0, int c1, int c2) {
        // With neurons and inputs both in 0..255, the largest possible distance is 765, so a
        // neuron is always found.
        int bestDistance = 1000;
        int up = this.netIndex[c1];
        int down = up - 1;
        int best = -1;
        while (true) {
            if (up >= 256 && down < 0) {
                return best;
            }
            if (up < 256) {
                int[] upperNeuron = this.network[up];
                int upperDiff1 = upperNeuron[1] - c1;
                // The network is sorted by component 1, so once this gap alone reaches the best
                // distance, no further neuron in this direction can win.
                if (upperDiff1 >= bestDistance) {
                    up = 256;
                } else {
                    up++;
                    int upperDistance = upperDiff1 < 0 ? -upperDiff1 : upperDiff1;
                    int upperDiff0 = upperNeuron[0] - c0;
                    if (upperDiff0 < 0) {
                        upperDiff0 = -upperDiff0;
                    }
                    int upperPartial = upperDistance + upperDiff0;
                    if (upperPartial < bestDistance) {
                        int upperDiff2 = upperNeuron[2] - c2;
                        if (upperDiff2 < 0) {
                            upperDiff2 = -upperDiff2;
                        }
                        int upperTotal = upperPartial + upperDiff2;
                        if (upperTotal < bestDistance) {
                            bestDistance = upperTotal;
                            best = upperNeuron[3];
                        }
                    }
                }
            }
            if (down >= 0) {
                int[] lowerNeuron = this.network[down];
                int lowerDiff1 = c1 - lowerNeuron[1];
                if (lowerDiff1 >= bestDistance) {
                    down = -1;
                } else {
                    down--;
                    if (lowerDiff1 < 0) {
                        lowerDiff1 = -lowerDiff1;
                    }
                    int lowerDiff0 = lowerNeuron[0] - c0;
                    if (lowerDiff0 < 0) {
                        lowerDiff0 = -lowerDiff0;
                    }
                    int lowerPartial = lowerDiff1 + lowerDiff0;
                    if (lowerPartial < bestDistance) {
                        int lowerDiff2 = lowerNeuron[2] - c2;
                        if (lowerDiff2 < 0) {
                            lowerDiff2 = -lowerDiff2;
                        }
                        int lowerTotal = lowerPartial + lowerDiff2;
                        if (lowerTotal < bestDistance) {
                            bestDistance = lowerTotal;
                            best = lowerNeuron[3];
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: buildIndex and getColorMap depend on the tags and the 0..255 values that
     * unbiasNetwork sets.
     */
    public byte[] quantize() {
        learn();
        unbiasNetwork();
        buildIndex();
        return getColorMap();
    }

    /**
     * Divides the components by 16 back to 0..255 and tags each neuron with its current index;
     * getColorMap and searchIndex rely on those tags after buildIndex reorders the neurons.
     */
    public void unbiasNetwork() {
        for (int i = 0; i < 256; i++) {
            int[] neuron = this.network[i];
            neuron[0] = neuron[0] >> 4;
            neuron[1] = neuron[1] >> 4;
            neuron[2] = neuron[2] >> 4;
            neuron[3] = i;
        }
    }
}
