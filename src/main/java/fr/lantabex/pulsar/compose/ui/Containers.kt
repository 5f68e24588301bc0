/*
 * Wraps screens in PulsarTheme, which receives a brand name defaulting to a string resource.
 * Either the theme plus a default content color, or a Scaffold with a top bar and snackbar host,
 * surrounds the caller's content. The top bar, its back and close buttons and the bottom button
 * dock are built to sit inside these containers, and their colors come from AppTheme.
 */
package fr.lantabex.pulsar.compose.ui

import unnamed.neoSurfaceContainer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import fr.lantabex.pulsar.compose.theme.PulsarTheme
import unnamed.AppTheme
import unnamed.BrandStrings
import unnamed.Elevations
import unnamed.Spacing
import unnamed.bodyMd

/**
 * The content color is computed inside PulsarTheme's content, so Text and Icon children without an
 * explicit color get the color that contrasts with neoSurfaceContainer.
 */
@Composable
fun ThemedContainer(
    brandName: String = stringResource(BrandStrings.appInitBrandName),
    content: @Composable () -> Unit,
) {
    PulsarTheme(brandName) {
        CompositionLocalProvider(
            LocalContentColor provides contentColorFor(AppTheme.colors.neoSurfaceContainer),
        ) {
            content()
        }
    }
}

@Composable
fun TopBarContainer(
    brandName: String = stringResource(BrandStrings.appInitBrandName),
    topBar: @Composable () -> Unit = {},
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so snackbars queued on it are
    // not lost when the container recomposes.
    val snackbarHostState = remember { SnackbarHostState() }
    PulsarTheme(brandName) {
        Scaffold(
            topBar = topBar,
            snackbarHost = { SnackbarHostNeo(snackbarHostState) },
            content = { paddingValues: PaddingValues ->
                Column {
                    // Only the top inset is applied here, so the content starts below the top bar;
                    // for a 64dp bar the spacer is 64dp tall. The same paddingValues, top
                    // included, still go to content, so applying their top padding again would
                    // double that offset.
                    Spacer(Modifier.padding(top = paddingValues.calculateTopPadding()))
                    content(paddingValues)
                }
            },
        )
    }
}

/**
 * Both defaults use empty click handlers, so the back and close buttons do nothing unless the
 * caller passes its own slots. The Surface supplies the shadow under the bar, and the title stays
 * on one line, ending with an ellipsis when too long.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarNeo(
    title: String,
    navigationIcon: @Composable () -> Unit = { TopAppBarBackNavigation(onClick = {}) },
    actions: @Composable RowScope.() -> Unit = { TopAppBarCloseAction(onClick = {}) },
) {
    Surface(shadowElevation = Elevations.shadow) {
        TopAppBar(
            title = {
                Text(
                    modifier = Modifier.padding(horizontal = Spacing.space16),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = title,
                    style = AppTheme.typography.bodyMd,
                )
            },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = AppTheme.colors.neoSurfaceContainer),
        )
    }
}

@Composable
private fun SnackbarHostNeo(state: SnackbarHostState) {
    // Every snackbar shown through this host is drawn as a standard Snackbar.
    SnackbarHost(
        hostState = state,
        snackbar = { data ->
            Snackbar(snackbarData = data)
        },
    )
}

/**
 * A full-width card with square corners whose children stack in a Column from the top-left.
 */
@Composable
fun ButtonDock(
    content: @Composable () -> Unit,
) {
    CardNeo(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * The icon has no content description, so accessibility services get no label from it; clicks go
 * straight to onClick.
 */
@Composable
fun TopAppBarBackNavigation(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = null,
            )
        },
    )
}

/**
 * Like the back button, this has no content description and forwards clicks unchanged.
 */
@Composable
fun TopAppBarCloseAction(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        },
    )
}
